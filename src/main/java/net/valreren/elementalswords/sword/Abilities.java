/*
 * Builds configurable sword abilities. Each factory captures its arguments in a lambda that runs
 * on the server level with the player and sword stack, then spawns particles, sounds or
 * projectiles, moves or hurts creatures, or changes blocks, and returns whether the use counts.
 * ElementalSwordItem.use reads that boolean: true starts the cooldown and spends durability, false
 * refuses the use at no cost. Most abilities centre on player.position() and rely on Fx helpers
 * for rings, bursts, entity search, damage and effects. chaosRoll and all wrap other abilities,
 * and swapPlaces uses the private ray-step search aimedAt.
 */
package net.valreren.elementalswords.sword;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The "AoE / attack" sword abilities. Each returns a {@link SwordAbility} ready to drop into a
 * {@link SwordDef}. Skill effects live only in the ability — the held aura is separate.
 *
 * <p>Healing abilities that should be gated ("only heal when already hurt") have that check
 * inside the ability, and return false — with no cooldown or durability cost — when the player is
 * at full health.
 */
public final class Abilities {
    /**
     * Not instantiable; every member is a static factory or helper.
     */
    private Abilities() {}

    // ================== AoE ==================

    /** Burst of {@code particle} around the user, dealing {@code damage} to all in radius. */
    public static SwordAbility nova(double radius, float damage, ParticleOptions particle, SoundEvent sound) {
        // Two rings are drawn, the full radius with 40 points and 60% of it with 24 points. The
        // burst is raised one block to body height with a spread of 40% of the radius. For radius
        // 5 that gives rings of 5 and 3 and a burst spread of 2.
        return (level, player, stack) -> {
            Vec3 center = player.position();
            Fx.ring(level, center, particle, radius, 40);
            Fx.ring(level, center, particle, radius * 0.6, 24);
            Fx.burstAt(level, center.add(0, 1, 0), particle, 40, radius * 0.4, 0.1);
            Fx.soundAt(level, center, sound, 1f, 1f);
            for (LivingEntity e : Fx.nearby(level, center, radius, player)) {
                // Each creature found takes indirect magic damage with the player as both the
                // direct and the causing entity.
                Fx.extraDamage(e, level.damageSources().indirectMagic(player, player), damage);
            }
            // Returns true even when nobody was in range, so the cooldown and durability cost
            // always apply.
            return true;
        };
    }

    /** AoE that applies an effect to all in radius (no damage). */
    public static SwordAbility veil(double radius, Holder<MobEffect> effect, int seconds, int amp,
                                    ParticleOptions particle, SoundEvent sound) {
        return (level, player, stack) -> {
            Vec3 center = player.position();
            Fx.ring(level, center, particle, radius, 40);
            Fx.burstAt(level, center.add(0, 1, 0), particle, 50, radius * 0.4, 0.05);
            Fx.soundAt(level, center, sound, 1f, 1f);
            for (LivingEntity e : Fx.nearby(level, center, radius, player)) {
                // Applies only the effect, with the player as its source. Like nova, it succeeds
                // with no targets.
                Fx.effect(e, effect, seconds, amp, player);
            }
            return true;
        };
    }

    /** AoE that both damages and applies an effect. */
    public static SwordAbility elementalNova(double radius, float damage, Holder<MobEffect> effect, int seconds, int amp,
                                             ParticleOptions particle, SoundEvent sound) {
        return (level, player, stack) -> {
            Vec3 center = player.position();
            Fx.ring(level, center, particle, radius, 40);
            // A helix at half the radius replaces nova's inner ring and burst.
            Fx.helix(level, center, particle, radius * 0.5, 2.5, 30);
            Fx.soundAt(level, center, sound, 1f, 1f);
            for (LivingEntity e : Fx.nearby(level, center, radius, player)) {
                Fx.extraDamage(e, level.damageSources().indirectMagic(player, player), damage);
                // Each target is damaged first and then given the effect.
                Fx.effect(e, effect, seconds, amp, player);
            }
            return true;
        };
    }

    /** Earth: slam that damages and launches creatures upward within radius. */
    public static SwordAbility groundSlam(double radius, float damage, double launch) {
        return (level, player, stack) -> {
            Vec3 center = player.position();
            // The block under the player's feet picks the particle. Standing over air, for example
            // mid-jump, falls back to cloud particles instead of a block particle for air.
            BlockState under = level.getBlockState(player.blockPosition().below());
            ParticleOptions particle = under.isAir()
                    ? ParticleTypes.CLOUD
                    : new BlockParticleOption(ParticleTypes.BLOCK, under);
            Fx.ring(level, center, particle, radius, 44);
            Fx.ring(level, center, particle, radius * 0.55, 26);
            // The sound constant is a holder here, so value() unwraps it for Fx.soundAt.
            Fx.soundAt(level, center, SoundEvents.GENERIC_EXPLODE.value(), 0.9f, 0.6f);
            for (LivingEntity e : Fx.nearby(level, center, radius, player)) {
                Fx.extraDamage(e, level.damageSources().indirectMagic(player, player), damage);
                // Launch is applied after the damage, for each target in turn.
                Fx.launch(e, launch);
            }
            return true;
        };
    }

    /** Air: blast that knocks back and lifts everything in radius. */
    public static SwordAbility windBurst(double radius, double strength, double lift) {
        return (level, player, stack) -> {
            Vec3 center = player.position();
            // The gust ring uses 80% of the radius, while the cloud burst has a fixed spread of
            // 1.5 whatever the radius.
            Fx.ring(level, center, ParticleTypes.GUST, radius * 0.8, 24);
            Fx.burstAt(level, center.add(0, 1, 0), ParticleTypes.CLOUD, 40, 1.5, 0.3);
            Fx.soundAt(level, center, SoundEvents.WIND_CHARGE_BURST.value(), 1f, 1f);
            for (LivingEntity e : Fx.nearby(level, center, radius, player)) {
                // Each creature is pushed away from the player's position, using strength for the
                // horizontal push and lift for the vertical one.
                Fx.knockAway(e, center, strength, lift);
            }
            return true;
        };
    }

    /** Void: pull nearby creatures toward the player. */
    public static SwordAbility pullIn(double radius, double strength) {
        return (level, player, stack) -> {
            Vec3 center = player.position();
            Fx.ring(level, center, ParticleTypes.PORTAL, radius, 40);
            Fx.soundAt(level, center, SoundEvents.ENDERMAN_TELEPORT, 0.8f, 0.5f);
            // The list is kept so that its emptiness can decide the result below.
            List<LivingEntity> targets = Fx.nearby(level, center, radius, player);
            for (LivingEntity e : targets) {
                // The pull points from the creature toward the player and has length equal to
                // strength. A creature offset by (3, 0, 4) with strength 2 gets (-1.2, 0, -1.6).
                // That pull is added to its current motion rather than replacing it.
                Vec3 pull = center.subtract(e.position()).normalize().scale(strength);
                Fx.setVelocity(e, e.getDeltaMovement().add(pull));
            }
            // With nobody in range the use fails, so there is no cooldown or durability cost.
            return !targets.isEmpty();
        };
    }

    /** Temporal: crushing slow + weakness on nearby creatures. */
    public static SwordAbility timeStop(double radius, int seconds) {
        return (level, player, stack) -> {
            Vec3 center = player.position();
            Fx.ring(level, center, ParticleTypes.END_ROD, radius, 48);
            Fx.helix(level, center, ParticleTypes.END_ROD, radius * 0.4, 3.0, 40);
            Fx.soundAt(level, center, SoundEvents.BEACON_DEACTIVATE, 1f, 2f);
            for (LivingEntity e : Fx.nearby(level, center, radius, player)) {
                // Amplifiers are fixed whatever the caller passes: slowness 6 (level VII), mining
                // fatigue 4 (V) and weakness 2 (III). Only the duration is configurable.
                Fx.effect(e, MobEffects.MOVEMENT_SLOWDOWN, seconds, 6, player);
                Fx.effect(e, MobEffects.DIG_SLOWDOWN, seconds, 4, player);
                Fx.effect(e, MobEffects.WEAKNESS, seconds, 2, player);
                // Zeroing the velocity also cancels any motion the creature already had.
                Fx.setVelocity(e, Vec3.ZERO);
            }
            return true;
        };
    }

    // ================== Self buff ==================

    /** Buff the player with a single effect. */
    public static SwordAbility selfBuff(Holder<MobEffect> effect, int seconds, int amp,
                                        ParticleOptions particle, SoundEvent sound) {
        return (level, player, stack) -> {
            // The player is both the target and the source of its own effect. The ability always
            // succeeds.
            Fx.effect(player, effect, seconds, amp, player);
            Fx.burst(level, player, particle, 30, 0.6, 0.08);
            Fx.sound(level, player, sound, 0.8f, 1.2f);
            return true;
        };
    }

    /** Heal the player by {@code amount} health. Fails at full health. */
    public static SwordAbility healPulse(float amount) {
        return (level, player, stack) -> {
            // At or above max health the ability refuses, so ElementalSwordItem applies no
            // cooldown or durability cost. At 15/20 with amount 8 the heal goes ahead, and heal
            // caps the result at max health.
            if (player.getHealth() >= player.getMaxHealth()) {
                return false;
            }
            player.heal(amount);
            Fx.burst(level, player, ParticleTypes.HEART, 12, 0.6, 0.0);
            Fx.sound(level, player, SoundEvents.PLAYER_LEVELUP, 0.6f, 1.6f);
            return true;
        };
    }

    /** Dash the player forward. */
    public static SwordAbility dash(double power, ParticleOptions particle) {
        return (level, player, stack) -> {
            // Normalising first makes power the exact speed. The 0.15 upward nudge lifts the
            // player off the ground, and the new velocity replaces the old one. Looking level
            // along +X with power 1.5 gives (1.5, 0.15, 0).
            Vec3 dir = player.getLookAngle().normalize().scale(power);
            Fx.setVelocity(player, dir.add(0, 0.15, 0));
            Fx.burst(level, player, particle, 30, 0.4, 0.2);
            Fx.sound(level, player, SoundEvents.BREEZE_SHOOT, 0.9f, 1.3f);
            return true;
        };
    }

    // ================== Teleport ==================

    /** Teleport the player to the look target with a trail. */
    public static SwordAbility blink(double range, ParticleOptions particle) {
        return (level, player, stack) -> {
            Vec3 target = Fx.lookTarget(player, range);
            // The start point is captured before the teleport so the trail can run from the old
            // spot to the new one.
            Vec3 from = player.position();
            // If randomTeleport finds no valid spot, the player stays put and the use costs
            // nothing.
            if (!player.randomTeleport(target.x, target.y, target.z, false)) {
                return false;
            }
            // Both beam ends are raised one block to body height.
            Fx.beam(level, from.add(0, 1, 0), player.position().add(0, 1, 0), particle, 24);
            Fx.sound(level, player, SoundEvents.ENDERMAN_TELEPORT, 1f, 1f);
            return true;
        };
    }

    /** Swap places with the creature the player is looking at. Fails if none is targeted or the player can't move to it. */
    public static SwordAbility swapPlaces(double range) {
        return (level, player, stack) -> {
            // Finds the first creature near the look ray, stepping one block at a time up to
            // range.
            LivingEntity target = aimedAt(level, player, range);
            if (target == null) {
                return false;
            }
            // Both positions are saved before either entity moves, because after the first
            // teleport player.position() no longer holds the old spot.
            Vec3 playerPos = player.position();
            Vec3 targetPos = target.position();
            // If the player can't be moved to the target's spot, nothing swaps and the use is free.
            if (!player.randomTeleport(targetPos.x, targetPos.y, targetPos.z, false)) {
                return false;
            }
            // The target's teleport result is not checked; once the player has moved, the use
            // succeeds.
            target.randomTeleport(playerPos.x, playerPos.y, playerPos.z, false);
            Fx.burstAt(level, playerPos, ParticleTypes.REVERSE_PORTAL, 30, 0.5, 0.2);
            Fx.burstAt(level, targetPos, ParticleTypes.REVERSE_PORTAL, 30, 0.5, 0.2);
            Fx.sound(level, player, SoundEvents.ENDERMAN_TELEPORT, 1f, 0.8f);
            return true;
        };
    }

    // ================== Projectile ==================

    /** Call a real lightning bolt at the look target. */
    public static SwordAbility callLightning(double range) {
        return (level, player, stack) -> {
            Vec3 target = Fx.lookTarget(player, range);
            // Always succeeds, wherever the look target lands.
            Fx.lightning(level, target, player);
            return true;
        };
    }

    /** Call down a large fireball onto the look target from high above it. */
    public static SwordAbility meteor(double range, int explosionPower) {
        return (level, player, stack) -> {
            Vec3 target = Fx.lookTarget(player, range);
            // The fireball's direction is straight down, and explosionPower sets the blast size.
            LargeFireball fireball = new LargeFireball(level, player, new Vec3(0, -1, 0), explosionPower);
            // It spawns 22 blocks above the target, so a target at y 64 spawns it at y 86. The
            // beam below traces that fall path as a warning.
            fireball.setPos(target.x, target.y + 22, target.z);
            level.addFreshEntity(fireball);
            Fx.beam(level, target.add(0, 22, 0), target, ParticleTypes.FLAME, 30);
            Fx.soundAt(level, target, SoundEvents.FIRECHARGE_USE, 1.4f, 0.5f);
            return true;
        };
    }

    /** Fire one large fireball along the look direction. */
    public static SwordAbility fireball(int explosionPower) {
        return (level, player, stack) -> {
            Vec3 dir = player.getLookAngle();
            LargeFireball fireball = new LargeFireball(level, player, dir, explosionPower);
            Vec3 eye = player.getEyePosition();
            // The fireball starts 1.5 blocks out along the look direction from the eyes, ahead of
            // the player's head.
            fireball.setPos(eye.x + dir.x * 1.5, eye.y + dir.y * 1.5, eye.z + dir.z * 1.5);
            level.addFreshEntity(fireball);
            Fx.sound(level, player, SoundEvents.GHAST_SHOOT, 1f, 1f);
            return true;
        };
    }

    /** Fire a spread of small fireballs. */
    public static SwordAbility fireVolley(int count, double spread) {
        return (level, player, stack) -> {
            Vec3 eye = player.getEyePosition();
            Vec3 dir = player.getLookAngle();
            for (int i = 0; i < count; i++) {
                // Each axis of the aim gets a uniform offset in [-spread/2, spread/2). With spread
                // 0.4 each component of the unit look vector moves by up to 0.2.
                Vec3 aim = dir.add(
                        (level.random.nextDouble() - 0.5) * spread,
                        (level.random.nextDouble() - 0.5) * spread,
                        (level.random.nextDouble() - 0.5) * spread);
                SmallFireball f = new SmallFireball(level, player, aim);
                // Every fireball starts at the same point 1.2 blocks along the unjittered look
                // direction. Only their headings differ.
                f.setPos(eye.x + dir.x * 1.2, eye.y + dir.y * 1.2, eye.z + dir.z * 1.2);
                level.addFreshEntity(f);
            }
            Fx.sound(level, player, SoundEvents.BLAZE_SHOOT, 1f, 1f);
            return true;
        };
    }

    /** Raycast beam: damages everything in a line from the player, with a particle stream. */
    public static SwordAbility beam(double range, float damage, ParticleOptions particle, SoundEvent sound) {
        return (level, player, stack) -> {
            Vec3 eye = player.getEyePosition();
            Vec3 dir = player.getLookAngle();
            Vec3 end = eye.add(dir.scale(range));
            // The particle count is range times 3, truncated, so range 12.5 gives 37.
            Fx.beam(level, eye, end, particle, (int) (range * 3));
            Fx.sound(level, player, sound, 1.2f, 1f);
            List<LivingEntity> hit = new ArrayList<>();
            // Samples the ray at whole-block steps from 1 to floor(range), so range 10 checks 10
            // points. Each point searches a radius of 1.6, so neighbouring spheres overlap.
            for (int i = 1; i <= range; i++) {
                Vec3 point = eye.add(dir.scale(i));
                for (LivingEntity e : Fx.nearby(level, point, 1.6, player)) {
                    // Because the spheres overlap, one creature can show up at several points. The
                    // hit list makes sure it is damaged only once.
                    if (!hit.contains(e)) {
                        hit.add(e);
                        Fx.extraDamage(e, level.damageSources().indirectMagic(player, player), damage);
                    }
                }
            }
            // Succeeds whether or not anything was hit.
            return true;
        };
    }

    /** Drop a lingering effect cloud at the look target. */
    public static SwordAbility cloudAt(double range, ParticleOptions particle, float radius, int durationTicks,
                                       Holder<MobEffect> effect, int effectSeconds, int amp) {
        return (level, player, stack) -> {
            Vec3 target = Fx.lookTarget(player, range);
            AreaEffectCloud cloud = new AreaEffectCloud(level, target.x, target.y, target.z);
            cloud.setOwner(player);
            cloud.setParticle(particle);
            cloud.setRadius(radius);
            cloud.setDuration(durationTicks);
            // The cloud shrinks linearly to nothing by the end of its duration. Radius 3 over 60
            // ticks shrinks by 0.05 per tick.
            cloud.setRadiusPerTick(-radius / durationTicks);
            // The cloud waits 5 ticks before it starts applying its effect.
            cloud.setWaitTime(5);
            // No base potion and no custom colour, just one custom effect. MobEffectInstance takes
            // ticks, hence seconds times 20.
            cloud.setPotionContents(new PotionContents(
                    Optional.empty(), Optional.empty(),
                    List.of(new MobEffectInstance(effect, effectSeconds * 20, amp))));
            level.addFreshEntity(cloud);
            Fx.soundAt(level, target, SoundEvents.ENDER_DRAGON_GROWL, 1f, 1.4f);
            return true;
        };
    }

    // ================== World ==================

    /** Fire: set a ring of air blocks around the player alight. */
    public static SwordAbility fireRing(int radius) {
        return (level, player, stack) -> {
            BlockPos center = player.blockPosition();
            boolean ignited = false;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    int dist2 = x * x + z * z;
                    // Keeps only cells whose squared distance lies between (radius-1)² and
                    // radius², which forms a ring. For radius 3, (3,0) at 9 and (2,1) at 5 are
                    // kept, while (1,1) at 2 and (3,1) at 10 are skipped. Radius 0 keeps nothing,
                    // since 0 is less than 1.
                    if (dist2 > radius * radius || dist2 < (radius - 1) * (radius - 1)) {
                        continue;
                    }
                    BlockPos pos = center.offset(x, 0, z);
                    // Fire goes only into empty cells at foot level that stand on a block with a
                    // solid full face below.
                    if (level.isEmptyBlock(pos) && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
                        level.setBlockAndUpdate(pos, Blocks.FIRE.defaultBlockState());
                        ignited = true;
                    }
                }
            }
            if (ignited) {
                Fx.sound(level, player, SoundEvents.FIRECHARGE_USE, 1f, 0.8f);
            }
            // If nothing was lit, there is no sound and the use costs nothing.
            return ignited;
        };
    }

    /** Ice: freeze nearby water into ice. */
    public static SwordAbility frostWalk(int radius) {
        return (level, player, stack) -> {
            BlockPos center = player.blockPosition();
            boolean froze = false;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Unlike fireRing, this is a filled disc, centre included, one block below the
                    // feet.
                    if (x * x + z * z > radius * radius) {
                        continue;
                    }
                    BlockPos pos = center.offset(x, -1, z);
                    // is(Blocks.WATER) matches the water block at any fluid level, so flowing
                    // water freezes too.
                    if (level.getBlockState(pos).is(Blocks.WATER)) {
                        level.setBlockAndUpdate(pos, Blocks.FROSTED_ICE.defaultBlockState());
                        froze = true;
                    }
                }
            }
            Fx.ring(level, player.position(), ParticleTypes.SNOWFLAKE, radius, 36);
            Fx.sound(level, player, SoundEvents.POWDER_SNOW_PLACE, 1f, 0.8f);
            // Particles and sound play regardless, but the use only counts if some water froze.
            return froze;
        };
    }

    /** Nature: bloom flowers onto nearby free grass. */
    public static SwordAbility bloom(int radius) {
        return (level, player, stack) -> {
            BlockPos center = player.blockPosition();
            boolean bloomed = false;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Outside the disc, or on a roll above 0.45, a cell is skipped. So roughly 45%
                    // of cells inside the disc are tried.
                    if (x * x + z * z > radius * radius || level.random.nextFloat() > 0.45f) {
                        continue;
                    }
                    BlockPos ground = center.offset(x, -1, z);
                    BlockPos above = ground.above();
                    // Only grass blocks under the feet level with free space above get a plant.
                    if (level.getBlockState(ground).is(Blocks.GRASS_BLOCK) && level.isEmptyBlock(above)) {
                        // nextInt(6) gives each of the four flowers a 1/6 chance. Results 4 and 5
                        // both fall to short grass, giving it a 1/3 chance.
                        BlockState plant = switch (level.random.nextInt(6)) {
                            case 0 -> Blocks.POPPY.defaultBlockState();
                            case 1 -> Blocks.DANDELION.defaultBlockState();
                            case 2 -> Blocks.CORNFLOWER.defaultBlockState();
                            case 3 -> Blocks.AZURE_BLUET.defaultBlockState();
                            default -> Blocks.SHORT_GRASS.defaultBlockState();
                        };
                        level.setBlockAndUpdate(above, plant);
                        bloomed = true;
                    }
                }
            }
            Fx.ring(level, player.position(), ParticleTypes.HAPPY_VILLAGER, radius, 40);
            Fx.sound(level, player, SoundEvents.BONE_MEAL_USE, 1f, 1f);
            return bloomed;
        };
    }

    // ================== Utility ==================

    /** Roll a random ability from the given options each use. */
    public static SwordAbility chaosRoll(SwordAbility... options) {
        // Picks one option uniformly and returns its result. With no options, nextInt(0) throws.
        return (level, player, stack) ->
                options[level.random.nextInt(options.length)].activate(level, player, stack);
    }

    /** Run a sequence of abilities at once. Succeeds if any of them did. */
    public static SwordAbility all(SwordAbility... abilities) {
        return (level, player, stack) -> {
            boolean any = false;
            for (SwordAbility a : abilities) {
                // The non-short-circuit |= makes every ability run even after one has succeeded.
                // With no abilities the result is false.
                any |= a.activate(level, player, stack);
            }
            return any;
        };
    }

    /** The first living creature found along the look ray, or null. */
    private static LivingEntity aimedAt(ServerLevel level, Player player, double range) {
        // Starts one block out and stops at floor(range) steps.
        Vec3 eye = player.getEyePosition();
        Vec3 dir = player.getLookAngle();
        for (int i = 1; i <= range; i++) {
            Vec3 point = eye.add(dir.scale(i));
            List<LivingEntity> found = Fx.nearby(level, point, 1.5, player);
            if (!found.isEmpty()) {
                // Returns the first entry from the first sample point that finds anything, so
                // nearer points win. Within one point, the order is whatever Fx.nearby returns.
                return found.get(0);
            }
        }
        return null;
    }
}
