package net.valreren.elementalswords.sword;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * A factory of ready-made {@link SwordPower powers}, meant to be composed with
 * {@link SwordPower#chain}.
 *
 * <p>These are stateless: one power instance may be called for every hit of
 * every sword that uses it.</p>
 */
public final class Powers {
    private Powers() {}

    // --- Triggers & gates ------------------------------------------------

    /** Runs the inner power only some of the time. */
    public static SwordPower chance(float probability, SwordPower power) {
        // nextFloat is in [0, 1), so a probability of 0 or less never fires and 1 or more always
        // fires. For example, 0.25 fires on about one hit in four.
        return (level, target, attacker, stack) -> {
            if (level.random.nextFloat() < probability) power.onHit(level, target, attacker, stack);
        };
    }

    /** Picks one of the powers at random each hit. */
    public static SwordPower oneOf(SwordPower... choices) {
        // Each choice is equally likely. At least one choice is needed, because an empty list has
        // no index to pick.
        return (level, target, attacker, stack) -> choices[level.random.nextInt(choices.length)]
                .onHit(level, target, attacker, stack);
    }

    /** Only fires against the undead. */
    public static SwordPower vsUndead(SwordPower power) {
        return (level, target, attacker, stack) -> {
            if (Fx.isUndead(target)) power.onHit(level, target, attacker, stack);
        };
    }

    /** Only fires on open-sky spots during a thunderstorm. */
    public static SwordPower ifStorming(SwordPower power) {
        return (level, target, attacker, stack) -> {
            // Both conditions must hold, so a covered target or clear weather skips the power.
            if (level.isThundering() && level.canSeeSky(target.blockPosition())) {
                power.onHit(level, target, attacker, stack);
            }
        };
    }

    /** Only fires at night. */
    public static SwordPower ifNight(SwordPower power) {
        return (level, target, attacker, stack) -> {
            if (level.isNight()) power.onHit(level, target, attacker, stack);
        };
    }

    // --- Status effects --------------------------------------------------

    /** Applies a status effect to the target for the given number of seconds. */
    public static SwordPower effect(Holder<MobEffect> effect, int seconds, int amplifier) {
        return (level, target, attacker, stack) ->
                Fx.effect(target, effect, seconds, amplifier, attacker);
    }

    /** Applies a status effect to the wielder. */
    public static SwordPower selfEffect(Holder<MobEffect> effect, int seconds, int amplifier) {
        // The wielder is both the one who receives the effect and its source.
        return (level, target, attacker, stack) ->
                Fx.effect(attacker, effect, seconds, amplifier, attacker);
    }

    /** Strips the named status effect from the target. */
    public static SwordPower purge(Holder<MobEffect> effect) {
        return (level, target, attacker, stack) -> target.removeEffect(effect);
    }

    // --- Damage ----------------------------------------------------------

    /** Adds flat magic damage. */
    public static SwordPower magic(float amount) {
        // The wielder is named as both the direct and the causing entity, so this damage is
        // attributed to them.
        return (level, target, attacker, stack) ->
                Fx.extraDamage(target, level.damageSources().indirectMagic(attacker, attacker), amount);
    }

    /** Adds flat wither damage. */
    public static SwordPower witherDamage(float amount) {
        // Unlike magic, this source and the dragon-breath one name no entity.
        return (level, target, attacker, stack) ->
                Fx.extraDamage(target, level.damageSources().wither(), amount);
    }

    /** Adds flat dragon-breath damage. */
    public static SwordPower dragonDamage(float amount) {
        return (level, target, attacker, stack) ->
                Fx.extraDamage(target, level.damageSources().dragonBreath(), amount);
    }

    /** Bonus flat damage once the target is at or below a health threshold. */
    public static SwordPower execute(float belowHealth, float bonus) {
        return (level, target, attacker, stack) -> {
            // The threshold is inclusive. The bonus uses plain magic damage with no attacker
            // attached.
            if (target.getHealth() <= belowHealth) {
                Fx.extraDamage(target, level.damageSources().magic(), bonus);
                Fx.burst(level, target, ParticleTypes.CRIT, 12, 0.4, 0.2);
            }
        };
    }

    // --- Elemental states ------------------------------------------------

    /** Sets the target on fire for the given number of seconds. */
    public static SwordPower ignite(int seconds) {
        // 20 ticks per second, so 3 seconds gives 60 ticks.
        return (level, target, attacker, stack) -> target.igniteForTicks(seconds * 20);
    }

    /** Freezes the target and slows it for the given duration. */
    public static SwordPower freeze(int seconds) {
        return (level, target, attacker, stack) -> {
            // The max never shortens a freeze already in progress. For example, 3 seconds gives
            // 140 + 60 = 200 ticks.
            target.setTicksFrozen(Math.max(target.getTicksFrozen(), 140 + seconds * 20));
            // Amplifier 2 is Slowness III.
            Fx.effect(target, MobEffects.MOVEMENT_SLOWDOWN, seconds, 2, attacker);
            Fx.burst(level, target, ParticleTypes.SNOWFLAKE, 14, 0.4, 0.02);
        };
    }

    /** Puts out the target's fire with a splash. */
    public static SwordPower drench() {
        return (level, target, attacker, stack) -> {
            target.clearFire();
            Fx.burst(level, target, ParticleTypes.SPLASH, 20, 0.5, 0.15);
            Fx.sound(level, target, SoundEvents.GENERIC_EXTINGUISH_FIRE, 0.7f, 1.2f);
        };
    }

    /** Sets fire to every empty spot above solid ground within a circle around the target. */
    public static SwordPower scorchEarth(int radius) {
        return (level, target, attacker, stack) -> {
            BlockPos centre = target.blockPosition();
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Keeps only columns inside the circle dx² + dz² ≤ r². Radius 2 covers 13
                    // columns, not the 25 of the square.
                    if (dx * dx + dz * dz > radius * radius) continue;
                    // Only the target's own height is checked, so spots on higher or lower ground
                    // are skipped.
                    BlockPos pos = centre.offset(dx, 0, dz);
                    // Fire is placed only in air with a full solid block directly beneath it.
                    if (level.isEmptyBlock(pos) && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
                        level.setBlockAndUpdate(pos, Blocks.FIRE.defaultBlockState());
                    }
                }
            }
        };
    }

    // --- Sustain ---------------------------------------------------------

    /** Heals the wielder by a fraction of their attack damage. */
    public static SwordPower lifesteal(float fraction) {
        return (level, target, attacker, stack) -> {
            // Based on the wielder's attack-damage attribute, not the damage this hit dealt. For
            // example, 8 × 0.25 heals 2 hit points.
            float healed = (float) (attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) * fraction);
            // A zero or negative fraction skips both the heal and the hearts.
            if (healed <= 0) return;
            attacker.heal(healed);
            Fx.burst(level, attacker, ParticleTypes.HEART, 3, 0.4, 0.0);
        };
    }

    /** Heals the wielder by a flat number of hit points. */
    public static SwordPower heal(float amount) {
        return (level, target, attacker, stack) -> {
            attacker.heal(amount);
            Fx.burst(level, attacker, ParticleTypes.HAPPY_VILLAGER, 5, 0.4, 0.0);
        };
    }

    /** Steals the target's swiftness: slows it and speeds up the wielder. */
    public static SwordPower drainSpeed(int seconds) {
        return (level, target, attacker, stack) -> {
            // Speed is removed first so the slowness isn't offset by an existing speed effect.
            target.removeEffect(MobEffects.MOVEMENT_SPEED);
            Fx.effect(target, MobEffects.MOVEMENT_SLOWDOWN, seconds, 1, attacker);
            Fx.effect(attacker, MobEffects.MOVEMENT_SPEED, seconds, 0, attacker);
            Fx.burst(level, target, ParticleTypes.SOUL, 8, 0.3, 0.03);
        };
    }

    // --- Disruption ------------------------------------------------------

    /** Launches the target upward. */
    public static SwordPower launch(double power) {
        return (level, target, attacker, stack) -> Fx.launch(target, power);
    }

    /** Shoves the target horizontally away from the wielder. */
    public static SwordPower shove(double strength, double lift) {
        return (level, target, attacker, stack) ->
                Fx.knockAway(target, attacker.position(), strength, lift);
    }

    /** Relocates the target to a random nearby safe-ish spot, trying up to eight times. */
    public static SwordPower blinkTarget(double radius) {
        return (level, target, attacker, stack) -> {
            for (int attempt = 0; attempt < 8; attempt++) {
                // The offset is uniform in [-radius, radius) on each horizontal axis.
                double x = target.getX() + (level.random.nextDouble() - 0.5) * 2.0 * radius;
                // nextInt(8) - 4 gives a vertical offset from -4 to +3.
                double y = target.getY() + level.random.nextInt(8) - 4.0;
                double z = target.getZ() + (level.random.nextDouble() - 0.5) * 2.0 * radius;
                // Stops at the first successful teleport. If all eight tries fail, the target
                // stays put and no particles or sound play.
                if (target.randomTeleport(x, y, z, false)) {
                    Fx.burst(level, target, ParticleTypes.PORTAL, 24, 0.5, 0.3);
                    Fx.sound(level, target, SoundEvents.ENDERMAN_TELEPORT, 0.8f, 1.0f);
                    return;
                }
            }
        };
    }

    /** Pulls every living thing near the target toward it. No damage. */
    public static SwordPower vortex(double radius, double pull) {
        return (level, target, attacker, stack) -> {
            Vec3 centre = target.position();
            for (LivingEntity mob : Fx.nearby(level, centre, radius, attacker)) {
                // The target is the centre itself, so it is not pulled.
                if (mob == target) continue;
                Vec3 tug = centre.subtract(mob.position()).normalize().scale(pull);
                mob.setDeltaMovement(mob.getDeltaMovement().add(tug));
                // Flags the velocity change so clients see the pull.
                mob.hurtMarked = true;
            }
            Fx.ring(level, centre, ParticleTypes.PORTAL, radius, 28);
        };
    }

    /** Deals flat damage to everything around the target, plus a particle ring. */
    public static SwordPower shockwave(double radius, float damage, ParticleOptions particle) {
        return (level, target, attacker, stack) -> {
            Vec3 centre = target.position();
            Fx.ring(level, centre, particle, radius, 24);
            for (LivingEntity mob : Fx.nearby(level, centre, radius, attacker)) {
                // The target is excluded because it has already taken the sword's hit.
                if (mob == target) continue;
                Fx.extraDamage(mob, level.damageSources().indirectMagic(attacker, attacker), damage);
            }
        };
    }

    /** Splashes an effect onto every mob near the target. */
    public static SwordPower splash(double radius, Holder<MobEffect> effect, int seconds, int amplifier) {
        return (level, target, attacker, stack) -> {
            // Unlike vortex and shockwave, the struck target is included here.
            for (LivingEntity mob : Fx.nearby(level, target.position(), radius, attacker)) {
                Fx.effect(mob, effect, seconds, amplifier, attacker);
            }
        };
    }

    /**
     * Drops an area-effect cloud at the target that keeps dosing the surroundings for a
     * while after the swing. The cloud shrinks away on its own; nothing here needs cleanup.
     */
    public static SwordPower lingeringCloud(ParticleOptions particle, float radius, int durationTicks,
                                            Holder<MobEffect> effect, int effectSeconds, int amplifier) {
        return (level, target, attacker, stack) -> {
            AreaEffectCloud cloud = new AreaEffectCloud(
                    level, target.getX(), target.getY(), target.getZ());
            // The wielder is set as owner so the cloud's effects are credited to them.
            cloud.setOwner(attacker);
            cloud.setParticle(particle);
            cloud.setRadius(radius);
            cloud.setDuration(durationTicks);
            // Shrinks linearly to zero over its lifetime. For example, radius 3 over 60 ticks
            // shrinks 0.05 per tick. durationTicks must be positive.
            cloud.setRadiusPerTick(-radius / durationTicks);
            // The cloud waits 5 ticks before it starts applying its effect.
            cloud.setWaitTime(5);
            cloud.setPotionContents(new PotionContents(Optional.empty(), Optional.empty(),
                    List.of(new MobEffectInstance(effect, effectSeconds * 20, amplifier))));
            level.addFreshEntity(cloud);
        };
    }

    // --- Spectacle -------------------------------------------------------

    /** Strikes the target with lightning. */
    public static SwordPower lightning() {
        return (level, target, attacker, stack) -> Fx.lightning(level, target.position(), attacker);
    }

    /** Bursts particles around the target. */
    public static SwordPower particles(ParticleOptions particle, int count, double radius, double speed) {
        return (level, target, attacker, stack) ->
                Fx.burst(level, target, particle, count, radius, speed);
    }

    /** Plays a sound at the target. */
    public static SwordPower sound(SoundEvent sound, float volume, float pitch) {
        return (level, target, attacker, stack) ->
                Fx.sound(level, target, sound, volume, pitch);
    }

    /** A burst of a block's break particles around the target. */
    public static SwordPower blockDust(Block block, int count) {
        // The particle is built once when the power is created and shared by every hit.
        ParticleOptions particle = new BlockParticleOption(ParticleTypes.BLOCK, block.defaultBlockState());
        return (level, target, attacker, stack) ->
                Fx.burst(level, target, particle, count, 0.4, 0.15);
    }

    /** Utility for tinted dust bursts with a 0xRRGGBB colour. */
    public static ParticleOptions dust(int rgb, float size) {
        // Any bits above the low 24 are ignored. For example, 0xFF8000 gives r = 1.0, g ≈ 0.502, b
        // = 0.
        float r = ((rgb >> 16) & 0xFF) / 255f;
        float g = ((rgb >> 8) & 0xFF) / 255f;
        float b = (rgb & 0xFF) / 255f;
        return new DustParticleOptions(new Vector3f(r, g, b), size);
    }
}
