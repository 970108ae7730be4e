// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (with NeoForge's tab ordering): title, icon,
// the tabs it comes after, and its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public final class CreativeModeTab {

    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return builder.title; }

    public ItemStack getIconItem() { return builder.icon.get(); }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return builder.tabsBefore; }

    /** Runs the tab's generator, as the game does when it fills the tab. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Permissions are fixed off here, while the game passes the player's own; the game also
        // fills the tab once and hands back that list, where this reruns the generator on each
        // call.
        builder.displayItems.accept(new ItemDisplayParameters(false), items::add);
        return items;
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        private DisplayItemsGenerator displayItems = (parameters, output) -> {};

        public Builder title(Component title) { this.title = title; return this; }

        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { this.tabsBefore = List.of(tabs); return this; }

        public Builder displayItems(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }

        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
