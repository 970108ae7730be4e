/*
 * Holds the fixed description of one sword as immutable data, filled in through the nested
 * Builder. def() takes the four required values: id, tier, damage and speed. The builder's setters
 * fill in the optional parts and return the same builder so they can be chained. build() then
 * copies every field into a new SwordDef, which only exposes getters.
 */
package net.valreren.elementalswords.sword;

import javax.annotation.Nullable;

import net.minecraft.world.item.Rarity;

/**
 * Everything that distinguishes one elemental sword from another, as plain data.
 *
 * <p>Built through {@link Builder} so the definitions read as a table of blades
 * rather than as boilerplate.</p>
 */
public final class SwordDef {

    private final String id;
    private final SwordTier tier;
    private final float damage;
    private final float speed;
    private final Rarity rarity;
    private final boolean fireResistant;
    private final boolean glint;
    /**
     * The power, ability and aura fields stay null unless the builder set them, so any caller must
     * check for null before invoking them.
     */
    @Nullable private final SwordPower power;
    @Nullable private final SwordAbility ability;
    /**
     * The cooldown is in ticks. It keeps the builder default of 100 even when no ability was
     * given, so a nonzero cooldown does not by itself mean the sword has an ability.
     */
    private final int abilityCooldown;
    private final int abilityCost;
    @Nullable private final SwordAura aura;

    /**
     * Each value is copied out of the builder at build time, so later calls on the same builder do
     * not change an already built definition.
     */
    private SwordDef(Builder b) {
        this.id = b.id;
        this.tier = b.tier;
        this.damage = b.damage;
        this.speed = b.speed;
        this.rarity = b.rarity;
        this.fireResistant = b.fireResistant;
        this.glint = b.glint;
        this.power = b.power;
        this.ability = b.ability;
        this.abilityCooldown = b.abilityCooldown;
        this.abilityCost = b.abilityCost;
        this.aura = b.aura;
    }

    public String id() { return id; }
    public SwordTier tier() { return tier; }
    public float damage() { return damage; }
    public float speed() { return speed; }
    public Rarity rarity() { return rarity; }
    public boolean fireResistant() { return fireResistant; }
    public boolean glint() { return glint; }
    @Nullable public SwordPower power() { return power; }
    @Nullable public SwordAbility ability() { return ability; }
    public int abilityCooldown() { return abilityCooldown; }
    public int abilityCost() { return abilityCost; }
    @Nullable public SwordAura aura() { return aura; }

    /**
     * The four values fixed here are final in the builder. Every other field starts at a default
     * until a setter overrides it.
     */
    public static Builder def(String id, SwordTier tier, float damage, float speed) {
        return new Builder(id, tier, damage, speed);
    }

    public static final class Builder {
        private final String id;
        private final SwordTier tier;
        private final float damage;
        private final float speed;
        /**
         * The defaults are common rarity, not fireproof, no glint, no power, ability or aura, a
         * 100-tick cooldown and a cost of 1 durability per use.
         */
        private Rarity rarity = Rarity.COMMON;
        private boolean fireResistant;
        private boolean glint;
        @Nullable private SwordPower power;
        @Nullable private SwordAbility ability;
        private int abilityCooldown = 100;
        private int abilityCost = 1;
        @Nullable private SwordAura aura;

        private Builder(String id, SwordTier tier, float damage, float speed) {
            this.id = id;
            this.tier = tier;
            this.damage = damage;
            this.speed = speed;
        }

        public Builder rarity(Rarity rarity) { this.rarity = rarity; return this; }

        public Builder fireproof() { this.fireResistant = true; return this; }

        public Builder glint() { this.glint = true; return this; }

        /** The on-hit effect. */
        public Builder power(SwordPower power) { this.power = power; return this; }

        /** The right-click ability and its cooldown in ticks. */
        public Builder ability(int cooldown, SwordAbility ability) {
            // The ability and its cooldown are always set together, and this is the only setter
            // that changes the cooldown.
            this.ability = ability;
            this.abilityCooldown = cooldown;
            return this;
        }

        /** Durability spent per ability use. */
        public Builder abilityCost(int durability) { this.abilityCost = durability; return this; }

        /** A passive effect for the wielder. */
        public Builder aura(SwordAura aura) { this.aura = aura; return this; }

        /**
         * Each call makes a new definition from the builder's current values, so one builder can
         * produce several definitions if setters are called between builds.
         */
        public SwordDef build() { return new SwordDef(this); }
    }
}
