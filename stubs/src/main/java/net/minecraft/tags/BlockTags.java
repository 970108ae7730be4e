// Stand-in for Minecraft's net.minecraft.tags.BlockTags: the tool-tier tags that the sword tiers name.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Unlike the game's, these keys name no block registry.
 */
public final class BlockTags {
    public static final TagKey<Block> INCORRECT_FOR_WOODEN_TOOL = TagKey.of("incorrect_for_wooden_tool");
    public static final TagKey<Block> INCORRECT_FOR_STONE_TOOL = TagKey.of("incorrect_for_stone_tool");
    public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL = TagKey.of("incorrect_for_iron_tool");
    public static final TagKey<Block> INCORRECT_FOR_DIAMOND_TOOL = TagKey.of("incorrect_for_diamond_tool");
    public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = TagKey.of("incorrect_for_netherite_tool");

    private BlockTags() {}
}
