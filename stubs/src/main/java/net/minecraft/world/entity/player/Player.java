// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: game mode, item cooldowns and stats.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    private final GameType gameMode;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public Player(Level level, GameType gameMode) {
        super(EntityType.PLAYER, level);
        this.gameMode = gameMode;
    }

    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    /** How often the stat was awarded (the game keeps this in the player's stats counter). */
    public int getStatValue(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
}
