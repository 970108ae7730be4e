package net.valreren.elementalswords.sword;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * What a sword does when it lands a hit, as a small piece of composable behaviour.
 */
@FunctionalInterface
public interface SwordPower {

    /**
     * Invoked on a hit.
     *
     * @param level    the server level
     * @param target   the mob that was struck
     * @param attacker the wielder of the sword
     * @param stack    the sword stack being wielded
     */
    void onHit(ServerLevel level, LivingEntity target, LivingEntity attacker, ItemStack stack);

    /** Joins any number of powers, in order. */
    static SwordPower chain(SwordPower... powers) {
        // Powers run in the order given, and an empty chain does nothing. If one power throws, the
        // powers after it don't run.
        return (level, target, attacker, stack) -> {
            for (SwordPower power : powers) power.onHit(level, target, attacker, stack);
        };
    }
}
