package net.valreren.elementalswords.sword;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A passive effect ticked for the wielding player on the server.
 */
@FunctionalInterface
public interface SwordAura {

    /**
     * Runs on the server while the sword is selected, once every 20 ticks, so any work here repeats
     * once a second.
     */
    void tick(ServerLevel level, Player player, ItemStack stack);
}
