// Stand-in for Minecraft's net.minecraft.tags.EntityTypeTags: the undead tag.
package net.minecraft.tags;

import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> UNDEAD = TagKey.of("undead");

    private EntityTypeTags() {}
}
