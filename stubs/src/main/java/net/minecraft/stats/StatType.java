// Stand-in for Minecraft's net.minecraft.stats.StatType: a family of statistics, one per value.
package net.minecraft.stats;

public class StatType<T> {

    public Stat<T> get(T value) {
        return new Stat<>(this, value);
    }
}
