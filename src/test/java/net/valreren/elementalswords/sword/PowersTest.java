/*
 * Tests the on-hit power builders in Powers by calling each power's onHit directly, with an
 * attacker at (1, 1, 1) of the test world and a zombie at (3, 1, 3). The counted power bumps the
 * shared runs field; hits() resets it, fires a power a given number of times and returns the
 * count, so gate powers are judged by how often they let the inner power through. The other tests
 * read health, blocks, velocity and effects afterwards.
 */
package net.valreren.elementalswords.sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The rules that the on-hit powers rest on. */
class PowersTest {

    /**
     * JUnit creates a new instance for each test method by default, so every test starts with its
     * own world, attacker and zombie.
     */
    private final GameTestHelper world = new GameTestHelper();
    private final ServerLevel level = world.getLevel();
    private final Player attacker = world.makeMockPlayer(GameType.SURVIVAL);
    private final Mob zombie = world.spawnWithNoFreeWill(EntityType.ZOMBIE, new BlockPos(3, 1, 3));
    private final ItemStack stack = ItemStack.EMPTY;
    private int runs;
    private final SwordPower counted = (level, target, attacker, stack) -> runs++;

    PowersTest() {
        BlockPos spot = world.absolutePos(new BlockPos(1, 1, 1));
        attacker.moveTo(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, 0, 0);
        // The attacker is added to the level, so area powers can find it, and the tests can then
        // show that those powers leave it out.
        level.addFreshEntity(attacker);
    }

    private int hits(SwordPower power, LivingEntity target, int times) {
        runs = 0;
        for (int i = 0; i < times; i++) power.onHit(level, target, attacker, stack);
        return runs;
    }

    @Test
    void gates_run_the_inner_power_only_when_their_condition_holds() {
        // Chance 0 never runs the inner power in 100 hits, and chance 1 runs it on every one.
        assertEquals(0, hits(Powers.chance(0f, counted), zombie, 100));
        assertEquals(100, hits(Powers.chance(1f, counted), zombie, 100));

        Mob pig = world.spawnWithNoFreeWill(EntityType.PIG, new BlockPos(5, 1, 5));
        assertEquals(1, hits(Powers.vsUndead(counted), zombie, 1));
        assertEquals(0, hits(Powers.vsUndead(counted), pig, 1));

        assertEquals(0, hits(Powers.ifStorming(counted), zombie, 1), "clear weather");
        level.setWeatherParameters(0, 6000, true, true);
        assertEquals(1, hits(Powers.ifStorming(counted), zombie, 1));
        // A stone block three above the zombie covers it, and the storm gate then refuses even
        // though the thunderstorm is still going.
        level.setBlockAndUpdate(zombie.blockPosition().offset(0, 3, 0), Blocks.STONE.defaultBlockState());
        assertEquals(0, hits(Powers.ifStorming(counted), zombie, 1), "covered");

        level.setDayTime(6000);
        // The night gate refuses at day time 6000 and passes at 18000.
        assertEquals(0, hits(Powers.ifNight(counted), zombie, 1));
        level.setDayTime(18000);
        assertEquals(1, hits(Powers.ifNight(counted), zombie, 1));
    }

    @Test
    void oneOf_runs_exactly_one_choice_per_hit() {
        int[] picked = new int[2];
        SwordPower power = Powers.oneOf((l, t, a, s) -> picked[0]++, (l, t, a, s) -> picked[1]++);
        hits(power, zombie, 200);
        // Every hit picks exactly one choice, so the two counts add up to 200.
        assertEquals(200, picked[0] + picked[1]);
        assertTrue(picked[0] > 0 && picked[1] > 0, "both choices come up");
    }

    @Test
    void execute_adds_its_bonus_at_or_below_the_threshold() {
        zombie.setHealth(10.5f);
        // At 10.5 the zombie is above the threshold of 10 and takes no bonus. At exactly 10 the
        // extra 4 brings it down to 6, so the threshold itself counts.
        hits(Powers.execute(10f, 4f), zombie, 1);
        assertEquals(10.5f, zombie.getHealth());
        zombie.setHealth(10f);
        hits(Powers.execute(10f, 4f), zombie, 1);
        assertEquals(6f, zombie.getHealth());
    }

    @Test
    void scorchEarth_lights_a_circle_of_air_over_solid_ground() {
        BlockPos centre = zombie.blockPosition();
        // Taking out the ground under one spot leaves 12 lit of the 13 whole-number offsets with
        // dx² + dz² no more than 4: the centre, 4 at distance 1, 4 diagonals and 4 at distance 2.
        level.setBlockAndUpdate(centre.offset(1, -1, 0), Blocks.AIR.defaultBlockState());
        hits(Powers.scorchEarth(2), zombie, 1);
        int lit = 0;
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                if (level.getBlockState(centre.offset(dx, 0, dz)).is(Blocks.FIRE)) {
                    lit++;
                    assertTrue(dx * dx + dz * dz <= 4, "fire outside the circle at " + dx + ", " + dz);
                }
            }
        }
        assertEquals(12, lit, "13 spots in the circle, one over air");
    }

    @Test
    void lifesteal_heals_a_fraction_of_attack_damage_and_nothing_at_zero() {
        attacker.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new ElementalSwordItem(
                SwordDef.def("test_sword", SwordTier.METAL, 4f, -2.4f).build())));
        attacker.setHealth(4f);
        hits(Powers.lifesteal(0.5f), zombie, 1);
        // Attack damage is the base of 1 plus the definition's 4 plus the metal tier's 3, which is
        // 8. Half of that is 4, so health goes from 4 to 8.
        assertEquals(4f + (1 + 4 + 3) * 0.5f, attacker.getHealth());
        int sent = level.sent.size();
        // A fraction of zero heals nothing and must send no heart particles.
        hits(Powers.lifesteal(0f), zombie, 1);
        assertEquals(8f, attacker.getHealth());
        assertEquals(sent, level.sent.size(), "no hearts");
    }

    @Test
    void vortex_and_shockwave_leave_the_struck_target_out_and_splash_takes_it_in() {
        Mob pig = world.spawnWithNoFreeWill(EntityType.PIG, new BlockPos(5, 1, 3));
        hits(Powers.vortex(6.0, 0.5), zombie, 1);
        // The pig at x 5 is 2 blocks along +x from the zombie at x 3, so a pull of 0.5 toward the
        // zombie comes out as -0.5 on x.
        assertEquals(new Vec3(-0.5, 0, 0), pig.getDeltaMovement());
        // Fx.setVelocity sets hurtMarked, so a false flag shows that neither the zombie nor the
        // attacker was moved.
        assertFalse(zombie.hurtMarked || attacker.hurtMarked, "neither the target nor the wielder is pulled");

        hits(Powers.shockwave(4.0, 3f, ParticleTypes.CRIT), zombie, 1);
        // The pig within radius 4 loses 3 and goes from 10 to 7. The struck zombie and the
        // attacker both keep 20.
        assertEquals(7f, pig.getHealth());
        assertEquals(20f, zombie.getHealth());
        assertEquals(20f, attacker.getHealth());

        hits(Powers.splash(4.0, MobEffects.WITHER, 8, 1), zombie, 1);
        // Unlike vortex and shockwave, splash includes the struck zombie as well as the pig, but
        // it still leaves out the attacker.
        assertTrue(zombie.hasEffect(MobEffects.WITHER) && pig.hasEffect(MobEffects.WITHER));
        assertFalse(attacker.hasEffect(MobEffects.WITHER));
    }
}
