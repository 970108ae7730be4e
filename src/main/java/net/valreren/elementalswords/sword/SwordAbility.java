package net.valreren.elementalswords.sword;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A sword's right-click ability.
 */
@FunctionalInterface
public interface SwordAbility {

    /** Fires the ability. Returns whether it took effect. */
    boolean activate(ServerLevel level, Player player, ItemStack stack);
}
