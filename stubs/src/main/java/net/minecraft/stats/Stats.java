// Stand-in for Minecraft's net.minecraft.stats.Stats: the item-used statistic.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>();

    private Stats() {}
}
