// Stand-in for Minecraft's net.minecraft.world.item.component.ItemAttributeModifiers: what an item adds to attributes.
package net.minecraft.world.item.component;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record ItemAttributeModifiers(Map<Holder<Attribute>, Double> modifiers) {

    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(Map.of());

    public double compute(double base, Holder<Attribute> attribute) {
        // Flat addition only; the game's modifiers can also multiply.
        return base + modifiers.getOrDefault(attribute, 0.0);
    }
}
