// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health, hurt cooldown, effects, held items.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {

    private float health;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public float getHealth() { return health; }

    public float getMaxHealth() { return getType().maxHealth(); }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    /** The dead are not healed. */
    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    /** Refused inside the first half of the 20-tick hurt cooldown that the last hit started. */
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive() || invulnerableTime > 10) return false;
        setHealth(health - amount);
        invulnerableTime = 20;
        return true;
    }

    /** A new instance of an effect replaces the one running. */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    /** The attribute's base value plus the main-hand item's modifier. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        return getMainHandItem().getItem().getDefaultAttributeModifiers().compute(attribute.value().getDefaultValue(), attribute);
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public ItemStack getMainHandItem() { return mainHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /**
     * Drops from the spot onto the first solid block below it, and moves there when the spot is free; it fails
     * when there is no ground or the spot is inside a solid block.
     */
    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
        BlockPos pos = BlockPos.containing(x, y, z);
        while (pos.getY() > level().getMinBuildHeight() && !level().getBlockState(pos.below()).isSolid()) {
            pos = pos.below();
        }
        if (pos.getY() <= level().getMinBuildHeight() || level().getBlockState(pos).isSolid()
                || level().getBlockState(pos.above()).isSolid()) {
            return false;
        }
        setPos(x, pos.getY(), z);
        return true;
    }
}
