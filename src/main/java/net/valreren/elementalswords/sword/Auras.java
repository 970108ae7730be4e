package net.valreren.elementalswords.sword;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffect;

/**
 * Held-aura building blocks. An aura only affects the player who is holding the sword. These are
 * {@link SwordAura} factories.
 */
public final class Auras {
    private Auras() {}

    /** Always keep the player affected by an effect while held. */
    public static SwordAura buff(Holder<MobEffect> effect, int amplifier) {
        // The 3-second duration outlasts the 20-tick refresh in ElementalSwordItem, so the effect
        // never lapses while the sword is held. It runs out about 3 seconds after the sword is put
        // away.
        return (level, player, stack) -> Fx.effect(player, effect, 3, amplifier, player);
    }

    /** Keep the effect up only at night. */
    public static SwordAura buffAtNight(Holder<MobEffect> effect, int amplifier) {
        return (level, player, stack) -> {
            // The condition is rechecked on every refresh; once it ends, the effect lapses within
            // 3 seconds.
            if (level.isNight()) {
                Fx.effect(player, effect, 3, amplifier, player);
            }
        };
    }

    /** Keep the effect up only while in water. */
    public static SwordAura buffInWater(Holder<MobEffect> effect, int amplifier) {
        return (level, player, stack) -> {
            if (player.isInWater()) {
                Fx.effect(player, effect, 3, amplifier, player);
            }
        };
    }

    /** Keep the effect up only during a thunderstorm. */
    public static SwordAura buffInStorm(Holder<MobEffect> effect, int amplifier) {
        return (level, player, stack) -> {
            if (level.isThundering()) {
                Fx.effect(player, effect, 3, amplifier, player);
            }
        };
    }

    /** A slow particle trail that follows the player while held. */
    public static SwordAura trail(ParticleOptions particle, int count) {
        return (level, player, stack) -> Fx.burst(level, player, particle, count, 0.5, 0.01);
    }

    /** All of a set of auras, ticked together. */
    public static SwordAura all(SwordAura... parts) {
        return (level, player, stack) -> {
            for (SwordAura part : parts) {
                // Parts tick in the given order, and an empty set does nothing.
                part.tick(level, player, stack);
            }
        };
    }
}
