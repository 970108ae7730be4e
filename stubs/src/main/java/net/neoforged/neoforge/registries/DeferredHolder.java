// Stand-in for NeoForge's net.neoforged.neoforge.registries.DeferredHolder: a registry entry that is bound once
// the registry event has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {

    private final ResourceLocation id;
    private Registry<R> registry;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    void bind(Registry<R> registry) { this.registry = registry; }

    public ResourceLocation getId() { return id; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (registry == null) throw new IllegalStateException("Trying to access unbound value: " + id);
        return (T) registry.get(id);
    }
}
