/*
 * Exercises the right-click abilities built by Abilities in a test world, with the mock player
 * standing on one fixed floor block. Each test runs an ability through use() and checks its
 * boolean result together with the blocks, health, velocity or positions it changed; false is
 * expected whenever the ability found nothing to act on. counted() wraps a fixed result and bumps
 * the shared runs field, so the combinators all and chaosRoll are judged by how many inner
 * abilities actually ran.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The rules that the right-click abilities rest on. */
class AbilitiesTest {

    private final GameTestHelper world = new GameTestHelper();
    private final ServerLevel level = world.getLevel();
    private final Player player = world.makeMockPlayer(GameType.SURVIVAL);
    /** The block the player stands on, at the floor's height. */
    private final BlockPos under = world.absolutePos(BlockPos.containing(0, 0, 0));
    private int runs;

    AbilitiesTest() {
        // Centres the player one block above under, so abilities that work around the player's
        // feet reach the floor layer at under's height.
        player.moveTo(0.5, under.getY() + 1, 0.5, 0, 0);
    }

    private boolean use(SwordAbility ability) {
        // The stack passed in is always empty, so only the level and the player drive these
        // results.
        return ability.activate(level, player, ItemStack.EMPTY);
    }

    private SwordAbility counted(boolean result) {
        return (level, player, stack) -> {
            runs++;
            return result;
        };
    }

    @Test
    void fireRing_lights_a_ring_on_the_ground_and_fails_when_nothing_is_lit() {
        assertTrue(use(Abilities.fireRing(3)));
        BlockPos feet = player.blockPosition();
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                int d2 = x * x + z * z;
                // Fire must appear exactly where the squared distance from the feet is 4 to 9, a
                // ring between radius 2 and 3. For example, (2, 0) with d2 4 and (2, 2) with d2 8
                // are lit, while (1, 1) with d2 2 and (3, 1) with d2 10 are not.
                assertEquals(d2 >= 4 && d2 <= 9, level.getBlockState(feet.offset(x, 0, z)).is(Blocks.FIRE), x + ", " + z);
            }
        }
        // Ten blocks above the floor there is only air around the feet, so nothing can be lit.
        // Clearing level.sent first means the empty check sees only what this second use sent.
        player.moveTo(0.5, under.getY() + 10, 0.5, 0, 0);
        level.sent.clear();
        assertFalse(use(Abilities.fireRing(3)));
        assertTrue(level.sent.isEmpty(), "no sound for a ring that lit nothing");
    }

    @Test
    void frostWalk_and_bloom_fail_with_nothing_to_change() {
        assertFalse(use(Abilities.frostWalk(4)));
        assertFalse(use(Abilities.bloom(4)));
        // One water block on the floor gives frostWalk something to freeze. Bloom later gets a 9
        // by 9 patch of grass blocks covering its radius of 4.
        level.setBlockAndUpdate(under.offset(2, 0, 0), Blocks.WATER.defaultBlockState());
        assertTrue(use(Abilities.frostWalk(4)));
        assertTrue(level.getBlockState(under.offset(2, 0, 0)).is(Blocks.FROSTED_ICE));
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.setBlockAndUpdate(under.offset(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        }
        assertTrue(use(Abilities.bloom(4)));
    }

    @Test
    void pullIn_and_swapPlaces_need_a_creature() {
        assertFalse(use(Abilities.pullIn(9.0, 0.7)));
        assertFalse(use(Abilities.swapPlaces(24.0)));
        Mob zombie = world.spawnWithNoFreeWill(EntityType.ZOMBIE, new BlockPos(0, 1, 3));
        assertTrue(use(Abilities.pullIn(9.0, 0.7)));
        // The zombie stands straight along z from the player, so a pull of strength 0.7 comes out
        // as exactly -0.7 on z, with no sideways part and no lift.
        assertEquals(new Vec3(0, 0, -0.7), zombie.getDeltaMovement());
        Vec3 playerWas = player.position();
        Vec3 zombieWas = zombie.position();
        assertTrue(use(Abilities.swapPlaces(24.0)));
        // Each of the two must end at the other's exact former position.
        assertEquals(zombieWas, player.position());
        assertEquals(playerWas, zombie.position());
    }

    @Test
    void healPulse_refuses_at_full_health() {
        assertFalse(use(Abilities.healPulse(6f)));
        player.setHealth(10f);
        assertTrue(use(Abilities.healPulse(6f)));
        // 10 plus 6 gives 16, which is below the maximum of 20, so the heal lands in full without
        // being capped.
        assertEquals(16f, player.getHealth());
    }

    @Test
    void beam_hits_each_creature_in_its_line_once() {
        Mob zombie = world.spawnWithNoFreeWill(EntityType.ZOMBIE, new BlockPos(0, 1, 3));
        Mob pig = world.spawnWithNoFreeWill(EntityType.PIG, new BlockPos(0, 1, 7));
        Mob aside = world.spawnWithNoFreeWill(EntityType.PIG, new BlockPos(6, 1, 4));
        assertTrue(use(Abilities.beam(10.0, 3f, ParticleTypes.END_ROD, SoundEvents.GLASS_BREAK)));
        // The zombie at z 3 and the pig at z 7 both lie on the beam, and each takes 3 once: the
        // zombie goes from 20 to 17 and the pig from 10 to 7. The pig at x 6 is off the line, and
        // the player takes nothing.
        assertEquals(17f, zombie.getHealth());
        assertEquals(7f, pig.getHealth());
        assertEquals(10f, aside.getHealth());
        assertEquals(20f, player.getHealth());
    }

    @Test
    void all_runs_every_ability_and_chaosRoll_runs_one_of_them() {
        // all runs every inner ability and succeeds if any one of them does. When every inner
        // ability fails, or there are none at all, it fails.
        assertTrue(use(Abilities.all(counted(true), counted(false))));
        assertEquals(2, runs);
        assertFalse(use(Abilities.all(counted(false), counted(false))));
        assertFalse(use(Abilities.all()));

        runs = 0;
        int succeeded = 0;
        SwordAbility roll = Abilities.chaosRoll(counted(true), counted(false));
        for (int i = 0; i < 200; i++) {
            if (use(roll)) succeeded++;
        }
        assertEquals(200, runs, "one ability a use");
        // Over 200 uses exactly one inner ability runs each time and its result is returned, so
        // the successes fall strictly between 0 and 200 once both abilities have come up.
        assertTrue(succeeded > 0 && succeeded < 200, "the result follows the rolled ability, and both come up");
    }
}
