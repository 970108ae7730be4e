package net.valreren.elementalswords.sword;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The effects helpers that {@link Powers}, {@link Abilities} and {@link Auras} are built from: status effects,
 * particles, sounds, area queries, damage and movement.
 */
public final class Fx {
    private Fx() {}

    // --- Status effects --------------------------------------------------

    /** Applies an effect for the given number of seconds, credited to the source. */
    public static void effect(LivingEntity target, Holder<MobEffect> effect, int seconds, int amplifier,
                              @Nullable Entity source) {
        target.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier), source);
    }

    // --- Particles -------------------------------------------------------

    /** A burst of particles around the middle of an entity. */
    public static void burst(ServerLevel level, Entity entity, ParticleOptions particle, int count,
                             double spread, double speed) {
        level.sendParticles(particle, entity.getX(), entity.getY(0.5), entity.getZ(), count, spread, spread, spread, speed);
    }

    /** A burst of particles around a point. */
    public static void burstAt(ServerLevel level, Vec3 pos, ParticleOptions particle, int count,
                               double spread, double speed) {
        level.sendParticles(particle, pos.x, pos.y, pos.z, count, spread, spread, spread, speed);
    }

    /** Particles spaced evenly on a level circle around the centre, just above the ground. */
    public static void ring(ServerLevel level, Vec3 centre, ParticleOptions particle, double radius, int points) {
        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points;
            level.sendParticles(particle, centre.x + Math.cos(angle) * radius, centre.y + 0.1,
                    centre.z + Math.sin(angle) * radius, 1, 0, 0, 0, 0);
        }
    }

    /** Particles climbing a spiral of two turns around the centre, up to the given height. */
    public static void helix(ServerLevel level, Vec3 centre, ParticleOptions particle, double radius, double height,
                             int points) {
        for (int i = 0; i < points; i++) {
            double t = (double) i / points;
            double angle = 4 * Math.PI * t;
            level.sendParticles(particle, centre.x + Math.cos(angle) * radius, centre.y + t * height,
                    centre.z + Math.sin(angle) * radius, 1, 0, 0, 0, 0);
        }
    }

    /** Particles spaced evenly along the segment, from its start toward its end. */
    public static void beam(ServerLevel level, Vec3 from, Vec3 to, ParticleOptions particle, int points) {
        Vec3 step = to.subtract(from).scale(1.0 / Math.max(points, 1));
        for (int i = 0; i < points; i++) {
            Vec3 point = from.add(step.scale(i));
            level.sendParticles(particle, point.x, point.y, point.z, 1, 0, 0, 0, 0);
        }
    }

    // --- Sounds ----------------------------------------------------------

    /** Plays a sound at an entity, heard by everyone nearby. */
    public static void sound(ServerLevel level, Entity entity, SoundEvent sound, float volume, float pitch) {
        level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), sound, SoundSource.PLAYERS, volume, pitch);
    }

    /** Plays a sound at a point, heard by everyone nearby. */
    public static void soundAt(ServerLevel level, Vec3 pos, SoundEvent sound, float volume, float pitch) {
        level.playSound(null, pos.x, pos.y, pos.z, sound, SoundSource.PLAYERS, volume, pitch);
    }

    // --- Queries ---------------------------------------------------------

    /**
     * The living creatures within the radius of the centre, measured to the nearest point of each one's box, so a
     * point at eye height still finds a creature standing beside it. The excluded entity is left out.
     */
    public static List<LivingEntity> nearby(ServerLevel level, Vec3 centre, double radius, @Nullable Entity exclude) {
        AABB area = new AABB(centre, centre).inflate(radius);
        return level.getEntitiesOfClass(LivingEntity.class, area, e -> e != exclude && e.isAlive()
                && e.getBoundingBox().distanceToSqr(centre) <= radius * radius);
    }

    /** Whether the target is undead, by the vanilla entity-type tag. */
    public static boolean isUndead(LivingEntity target) {
        return target.getType().is(EntityTypeTags.UNDEAD);
    }

    /** Where the player's look ray meets a block within range, else the ray's end. */
    public static Vec3 lookTarget(Player player, double range) {
        return player.pick(range, 1.0F, false).getLocation();
    }

    // --- Damage ----------------------------------------------------------

    /**
     * Deals extra damage on top of a hit. The sword's own hit has just started the target's hurt cooldown, which
     * would swallow this damage, so the cooldown is cleared first.
     */
    public static void extraDamage(LivingEntity target, DamageSource source, float amount) {
        target.invulnerableTime = 0;
        target.hurt(source, amount);
    }

    /** Strikes a real lightning bolt at the position, credited to the cause when it is a player. */
    public static void lightning(ServerLevel level, Vec3 pos, @Nullable LivingEntity cause) {
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        if (bolt == null) {
            return;
        }
        bolt.moveTo(pos);
        if (cause instanceof ServerPlayer player) {
            bolt.setCause(player);
        }
        level.addFreshEntity(bolt);
    }

    // --- Movement --------------------------------------------------------

    /** Adds an upward push to the entity's velocity. */
    public static void launch(Entity target, double power) {
        setVelocity(target, target.getDeltaMovement().add(0, power, 0));
    }

    /** Adds a push horizontally away from a point, with the given lift. */
    public static void knockAway(Entity target, Vec3 from, double strength, double lift) {
        Vec3 away = target.position().subtract(from);
        Vec3 push = new Vec3(away.x, 0, away.z).normalize().scale(strength);
        setVelocity(target, target.getDeltaMovement().add(push.x, lift, push.z));
    }

    /** Replaces the entity's velocity and marks it, so clients see the change. */
    public static void setVelocity(Entity entity, Vec3 velocity) {
        entity.setDeltaMovement(velocity);
        entity.hurtMarked = true;
    }
}
