// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items that the mod names, registered as in the game.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item DIRT = register("dirt");
    public static final Item BONE = register("bone");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHER_STAR = register("nether_star");

    /**
     * All are plain default Items here; in the game dirt and cobblestone are block items.
     */
    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }

    private Items() {}
}
