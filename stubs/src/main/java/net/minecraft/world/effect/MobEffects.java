// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the effects that the mod applies.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Each effect here is a direct holder around an object that keeps only its description id, whereas
 * the game's are references into its effect registry, and its effects also carry a category and a
 * colour.
 */
public final class MobEffects {
    public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect("effect.minecraft.blindness"));
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(new MobEffect("effect.minecraft.slowness"));
    public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect("effect.minecraft.poison"));
    public static final Holder<MobEffect> ABSORPTION = Holder.direct(new MobEffect("effect.minecraft.absorption"));
    public static final Holder<MobEffect> WEAKNESS = Holder.direct(new MobEffect("effect.minecraft.weakness"));
    public static final Holder<MobEffect> OOZING = Holder.direct(new MobEffect("effect.minecraft.oozing"));
    public static final Holder<MobEffect> CONFUSION = Holder.direct(new MobEffect("effect.minecraft.nausea"));
    public static final Holder<MobEffect> WEAVING = Holder.direct(new MobEffect("effect.minecraft.weaving"));
    public static final Holder<MobEffect> LUCK = Holder.direct(new MobEffect("effect.minecraft.luck"));
    public static final Holder<MobEffect> MOVEMENT_SPEED = Holder.direct(new MobEffect("effect.minecraft.speed"));
    public static final Holder<MobEffect> GLOWING = Holder.direct(new MobEffect("effect.minecraft.glowing"));
    public static final Holder<MobEffect> DIG_SPEED = Holder.direct(new MobEffect("effect.minecraft.haste"));
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = Holder.direct(new MobEffect("effect.minecraft.hero_of_the_village"));
    public static final Holder<MobEffect> DIG_SLOWDOWN = Holder.direct(new MobEffect("effect.minecraft.mining_fatigue"));
    public static final Holder<MobEffect> WATER_BREATHING = Holder.direct(new MobEffect("effect.minecraft.water_breathing"));
    public static final Holder<MobEffect> DARKNESS = Holder.direct(new MobEffect("effect.minecraft.darkness"));
    public static final Holder<MobEffect> DAMAGE_BOOST = Holder.direct(new MobEffect("effect.minecraft.strength"));
    public static final Holder<MobEffect> WIND_CHARGED = Holder.direct(new MobEffect("effect.minecraft.wind_charged"));
    public static final Holder<MobEffect> SLOW_FALLING = Holder.direct(new MobEffect("effect.minecraft.slow_falling"));
    public static final Holder<MobEffect> DOLPHINS_GRACE = Holder.direct(new MobEffect("effect.minecraft.dolphins_grace"));
    public static final Holder<MobEffect> WITHER = Holder.direct(new MobEffect("effect.minecraft.wither"));
    public static final Holder<MobEffect> INVISIBILITY = Holder.direct(new MobEffect("effect.minecraft.invisibility"));
    public static final Holder<MobEffect> NIGHT_VISION = Holder.direct(new MobEffect("effect.minecraft.night_vision"));
    public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect("effect.minecraft.levitation"));
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect("effect.minecraft.fire_resistance"));

    private MobEffects() {}
}
