// Stand-in for Minecraft's net.minecraft.tags.TagKey: a named tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {

    static <T> TagKey<T> of(String path) {
        return new TagKey<>(ResourceLocation.withDefaultNamespace(path));
    }
}
