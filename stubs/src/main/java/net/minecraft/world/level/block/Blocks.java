// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the blocks that the mod and the start use.
package net.minecraft.world.level.block;

/**
 * Unlike the game's Blocks, these are plain objects that are never entered in a registry, and each
 * one's solidity is a fixed flag.
 */
public final class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block FIRE = new Block("fire", false);
    public static final Block WATER = new Block("water", false);
    public static final Block CACTUS = new Block("cactus", false);
    public static final Block POPPY = new Block("poppy", false);
    public static final Block DANDELION = new Block("dandelion", false);
    public static final Block CORNFLOWER = new Block("cornflower", false);
    public static final Block AZURE_BLUET = new Block("azure_bluet", false);
    public static final Block SHORT_GRASS = new Block("short_grass", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block DIRT = new Block("dirt", true);
    public static final Block SAND = new Block("sand", true);
    public static final Block GRAVEL = new Block("gravel", true);
    public static final Block CLAY = new Block("clay", true);
    public static final Block BONE_BLOCK = new Block("bone_block", true);
    public static final Block DEEPSLATE = new Block("deepslate", true);
    public static final Block GRASS_BLOCK = new Block("grass_block", true);
    public static final Block FROSTED_ICE = new Block("frosted_ice", true);

    private Blocks() {}
}
