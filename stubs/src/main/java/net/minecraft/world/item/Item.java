// Stand-in for Minecraft's net.minecraft.world.item.Item: an item kind, its properties and the hooks the game calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {

    private final int maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    private final ItemAttributeModifiers attributes;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
        this.attributes = properties.attributes;
    }

    @Override
    public Item asItem() { return this; }

    public int getMaxDamage() { return maxDamage; }

    public Rarity getRarity() { return rarity; }

    public boolean isFireResistant() { return fireResistant; }

    public ItemAttributeModifiers getDefaultAttributeModifiers() { return attributes; }

    /** The item's name, "item.namespace.path" through the language. */
    public Component getDescription() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return Component.translatable("item." + id.getNamespace() + "." + id.getPath());
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    /** The game glints enchanted stacks; the stand-in has no enchantments. */
    public boolean isFoil(ItemStack stack) { return false; }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;
        private boolean fireResistant;
        private ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;

        /**
         * Only the maximum damage is set here, while the game's durability also limits the stack
         * to one item.
         */
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }

        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }

        public Properties fireResistant() { this.fireResistant = true; return this; }

        public Properties attributes(ItemAttributeModifiers attributes) { this.attributes = attributes; return this; }
    }
}
