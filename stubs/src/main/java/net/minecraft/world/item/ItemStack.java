// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and the damage taken.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getMaxDamage() { return item.getMaxDamage(); }

    public int getDamageValue() { return damage; }

    public Rarity getRarity() { return item.getRarity(); }

    /** Server side only; the stack breaks (empties) when its damage reaches the maximum. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level().isClientSide() || getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= getMaxDamage()) count--;
    }
}
