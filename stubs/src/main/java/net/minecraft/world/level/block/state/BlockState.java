// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: a placed block (no properties here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock) {

    public boolean is(Block block) { return getBlock == block; }

    public boolean isAir() { return getBlock == Blocks.AIR; }

    public boolean isSolid() { return getBlock.isSolid(); }

    /**
     * Ignores both arguments; the game instead tests the block's occlusion shape.
     */
    public boolean isSolidRender(Level level, BlockPos pos) { return getBlock.isSolid(); }

    @Override
    public String toString() {
        return getBlock.toString();
    }
}
