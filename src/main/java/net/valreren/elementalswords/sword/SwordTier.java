/*
 * Supplies the material stats that the game's Tier interface asks of a sword, as a set of shared
 * constants. Each constant is built through of(), which wraps its repair item in a supplier.
 * getRepairIngredient turns that supplier into an Ingredient on first request and keeps it.
 * repairedWith makes a copy with identical stats but its own repair supplier and its own empty
 * cache.
 */
package net.valreren.elementalswords.sword;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Shared stats behind every elemental sword: durability, mining tier, attack speed,
 * enchantability and which material repairs it at an anvil.
 */
public final class SwordTier implements Tier {

    /**
     * Across these constants, durability and attack bonus both rise in order of declaration, from
     * 59 uses and +0 damage up to 3800 uses and +8 damage. Enchantability does not rise in order:
     * ORGANIC's 12 is above MINERAL's 10.
     */
    public static final SwordTier BRITTLE = of(59, 2.0f, 0f, 5, BlockTags.INCORRECT_FOR_WOODEN_TOOL, Items.DIRT);
    public static final SwordTier ORGANIC = of(180, 4.0f, 1f, 12, BlockTags.INCORRECT_FOR_STONE_TOOL, Items.BONE);
    public static final SwordTier MINERAL = of(320, 4.5f, 2f, 10, BlockTags.INCORRECT_FOR_STONE_TOOL, Items.COBBLESTONE);
    public static final SwordTier METAL = of(520, 6.0f, 3f, 14, BlockTags.INCORRECT_FOR_IRON_TOOL, Items.IRON_INGOT);
    public static final SwordTier GEM = of(1100, 8.0f, 4f, 16, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, Items.DIAMOND);
    public static final SwordTier ELEMENTAL = of(1600, 8.0f, 5f, 20, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, Items.DIAMOND);
    public static final SwordTier MYTHIC = of(2400, 9.0f, 6f, 22, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Items.NETHERITE_INGOT);
    public static final SwordTier ASCENDED = of(3800, 10.0f, 8f, 26, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Items.NETHER_STAR);

    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final TagKey<Block> incorrectBlocks;
    private final Supplier<Ingredient> repair;
    /**
     * This stays null until the first getRepairIngredient call, which fills it in.
     */
    private Ingredient cachedRepair;

    private SwordTier(int uses, float speed, float attackDamageBonus, int enchantmentValue,
                      TagKey<Block> incorrectBlocks, Supplier<Ingredient> repair) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.incorrectBlocks = incorrectBlocks;
        this.repair = repair;
    }

    /**
     * The item is captured in a lambda, so Ingredient.of runs only when the ingredient is first
     * requested, not when the constant is created.
     */
    private static SwordTier of(int uses, float speed, float bonus, int enchantment,
                                TagKey<Block> incorrect, ItemLike repairItem) {
        return new SwordTier(uses, speed, bonus, enchantment, incorrect,
                () -> Ingredient.of(repairItem));
    }

    /** A copy of this tier that repairs with a different material. */
    public SwordTier repairedWith(ItemLike item) {
        // The copy starts with an empty cache, so it builds an ingredient from the new item and
        // leaves the original tier's cached ingredient unchanged.
        return new SwordTier(uses, speed, attackDamageBonus, enchantmentValue, incorrectBlocks,
                () -> Ingredient.of(item));
    }

    @Override public int getUses() { return uses; }
    @Override public float getSpeed() { return speed; }
    @Override public float getAttackDamageBonus() { return attackDamageBonus; }
    @Override public TagKey<Block> getIncorrectBlocksForDrops() { return incorrectBlocks; }
    @Override public int getEnchantmentValue() { return enchantmentValue; }

    /** The repair ingredient is built lazily and cached. */
    @Override
    public Ingredient getRepairIngredient() {
        // The first call runs the supplier and stores its result. Every later call returns that
        // same Ingredient instance without calling the supplier again.
        if (cachedRepair == null) cachedRepair = repair.get();
        return cachedRepair;
    }
}
