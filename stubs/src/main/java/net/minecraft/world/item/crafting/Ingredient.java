// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: which items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {

    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        // Empty stacks never match here; the game's empty ingredient accepts them.
        return !stack.isEmpty() && Arrays.stream(items).anyMatch(item -> item.asItem() == stack.getItem());
    }
}
