// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestHelper: a fresh server level with a stone floor
// in place of the test's structure template, and the asserts.
package net.minecraft.gametest.framework;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

public class GameTestHelper {

    /** Where the test's local (0, 0, 0) lies; the floor is that layer, 33 by 33 blocks. */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    private final ServerLevel level = new ServerLevel();
    boolean succeeded;

    public GameTestHelper() {
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlockAndUpdate(ORIGIN.offset(x, 0, z), Blocks.STONE.defaultBlockState());
            }
        }
    }

    public ServerLevel getLevel() { return level; }

    public BlockPos absolutePos(BlockPos local) { return ORIGIN.offset(local); }

    /** As in the game, the mock player is not added to the level. */
    public Player makeMockPlayer(GameType gameMode) { return new Player(level, gameMode); }

    public <E extends Mob> E spawnWithNoFreeWill(EntityType<E> type, BlockPos local) {
        E mob = Objects.requireNonNull(type.create(level), type + " cannot be spawned");
        BlockPos pos = absolutePos(local);
        mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        level.addFreshEntity(mob);
        return mob;
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public void assertFalse(boolean condition, String message) {
        assertTrue(!condition, message);
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        assertTrue(Objects.equals(actual, expected), "Expected " + name + " to be " + expected + ", but was " + actual);
    }

    public void fail(String message) {
        throw new GameTestAssertException(message);
    }

    public void succeed() { succeeded = true; }
}
