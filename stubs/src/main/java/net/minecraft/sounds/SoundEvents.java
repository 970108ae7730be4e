// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the sounds that the mod plays; some are holders, as in the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * None of these events is registered, and the three holders are direct holders, where the game's
 * are references into its sound-event registry.
 */
public final class SoundEvents {
    public static final SoundEvent SAND_BREAK = event("block.sand.break");
    public static final SoundEvent BEE_LOOP_AGGRESSIVE = event("entity.bee.loop_aggressive");
    public static final SoundEvent GLASS_BREAK = event("block.glass.break");
    public static final SoundEvent ENCHANTMENT_TABLE_USE = event("block.enchantment_table.use");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = event("block.amethyst_block.chime");
    public static final SoundEvent AMETHYST_CLUSTER_BREAK = event("block.amethyst_cluster.break");
    public static final SoundEvent WARDEN_SONIC_BOOM = event("entity.warden.sonic_boom");
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = event("block.sculk_shrieker.shriek");
    public static final SoundEvent POWDER_SNOW_PLACE = event("block.powder_snow.place");
    public static final SoundEvent PLAYER_SPLASH = event("entity.player.splash");
    public static final SoundEvent WITHER_SHOOT = event("entity.wither.shoot");
    public static final SoundEvent ENDERMAN_TELEPORT = event("entity.enderman.teleport");
    public static final SoundEvent SHULKER_SHOOT = event("entity.shulker.shoot");
    public static final SoundEvent ENDER_DRAGON_GROWL = event("entity.ender_dragon.growl");
    public static final SoundEvent ENDER_EYE_DEATH = event("entity.ender_eye.death");
    public static final SoundEvent WITHER_SPAWN = event("entity.wither.spawn");
    public static final SoundEvent FIREWORK_ROCKET_BLAST = event("entity.firework_rocket.blast");
    public static final SoundEvent ENDERMAN_SCREAM = event("entity.enderman.scream");
    public static final SoundEvent ANVIL_LAND = event("block.anvil.land");
    public static final SoundEvent GENERIC_EXTINGUISH_FIRE = event("entity.generic.extinguish_fire");
    public static final SoundEvent BEACON_DEACTIVATE = event("block.beacon.deactivate");
    public static final SoundEvent PLAYER_LEVELUP = event("entity.player.levelup");
    public static final SoundEvent BREEZE_SHOOT = event("entity.breeze.shoot");
    public static final SoundEvent FIRECHARGE_USE = event("item.firecharge.use");
    public static final SoundEvent GHAST_SHOOT = event("entity.ghast.shoot");
    public static final SoundEvent BLAZE_SHOOT = event("entity.blaze.shoot");
    public static final SoundEvent BONE_MEAL_USE = event("item.bone_meal.use");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(event("entity.generic.explode"));
    public static final Holder<SoundEvent> WIND_CHARGE_BURST = Holder.direct(event("entity.wind_charge.wind_burst"));
    public static final Holder<SoundEvent> SOUL_ESCAPE = Holder.direct(event("particle.soul_escape"));

    private static SoundEvent event(String path) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
    }

    private SoundEvents() {}
}
