// Stand-in for Minecraft's net.minecraft.world.item.SwordItem: durability from the tier, attack modifiers, wear on hits.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {

    private final Tier tier;

    public SwordItem(Tier tier, Item.Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }

    /** The attack damage modifier is the sword's damage plus the tier's bonus; the speed one is the speed. */
    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(Map.of(
                Attributes.ATTACK_DAMAGE, (double) (attackDamage + tier.getAttackDamageBonus()),
                Attributes.ATTACK_SPEED, (double) attackSpeed));
    }

    /** Each hit wears the sword by one. */
    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
    }
}
