// Stand-in for Minecraft's net.minecraft.stats.Stat: one counted statistic, such as uses of one item.
package net.minecraft.stats;

public record Stat<T>(StatType<T> getType, T getValue) {
}
