// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: the damage kinds that the mod and the start use.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Kinds are plain strings here; the game uses registered damage types.
 */
public class DamageSources {

    public DamageSource magic() { return new DamageSource("magic", null, null); }

    public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) {
        return new DamageSource("indirectMagic", direct, causing);
    }

    public DamageSource wither() { return new DamageSource("wither", null, null); }

    public DamageSource dragonBreath() { return new DamageSource("dragonBreath", null, null); }

    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
}
