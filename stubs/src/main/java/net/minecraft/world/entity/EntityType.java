// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: a kind of entity, its size, health and tags.
package net.minecraft.world.entity;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(String name, @Nullable EntityFactory<T> factory, float width, float height,
                                           float maxHealth, Set<TagKey<EntityType<?>>> tags) {

    public static final EntityType<Zombie> ZOMBIE =
            new EntityType<>("zombie", Zombie::new, 0.6f, 1.95f, 20, Set.of(EntityTypeTags.UNDEAD));
    /** The stand-in has no Pig class: a pig is a plain mob of this type. */
    public static final EntityType<Mob> PIG = new EntityType<>("pig", Mob::new, 0.9f, 0.9f, 10, Set.of());
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, 0.6f, 1.8f, 20, Set.of());
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD =
            new EntityType<>("area_effect_cloud", null, 6f, 0.5f, 0, Set.of());
    public static final EntityType<LargeFireball> FIREBALL = new EntityType<>("fireball", null, 1f, 1f, 0, Set.of());
    public static final EntityType<SmallFireball> SMALL_FIREBALL =
            new EntityType<>("small_fireball", null, 0.3125f, 0.3125f, 0, Set.of());
    public static final EntityType<LightningBolt> LIGHTNING_BOLT =
            new EntityType<>("lightning_bolt", LightningBolt::new, 0f, 0f, 0, Set.of());

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    @Nullable
    public T create(Level level) {
        // A null factory gives null, so the cloud, fireball and player types create nothing here;
        // in the game only the player's type does.
        return factory == null ? null : factory.create(this, level);
    }

    /**
     * Tags are fixed here, not loaded from data packs as in the game.
     */
    public boolean is(TagKey<EntityType<?>> tag) { return tags.contains(tag); }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
