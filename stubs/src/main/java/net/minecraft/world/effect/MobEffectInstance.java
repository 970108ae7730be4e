// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: an effect with a duration and an amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) {

    @Override
    public String toString() {
        return getEffect.value().getDescriptionId() + " x " + (getAmplifier + 1) + ", Duration: " + getDuration;
    }
}
