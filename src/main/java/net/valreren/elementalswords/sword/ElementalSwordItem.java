package net.valreren.elementalswords.sword;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** The single shared sword item. Every element is an instance of this class with different data. */
public class ElementalSwordItem extends SwordItem {

    /** Held auras are refreshed at this interval (ticks). */
    private static final int AURA_INTERVAL = 20;

    private final SwordDef def;

    public ElementalSwordItem(SwordDef def) {
        // The properties come from a static helper because nothing can touch this.def before
        // super() returns.
        super(def.tier(), properties(def));
        this.def = def;
    }

    private static Item.Properties properties(SwordDef def) {
        Item.Properties props = new Item.Properties()
                .attributes(SwordItem.createAttributes(def.tier(), def.damage(), def.speed()))
                .rarity(def.rarity());
        if (def.fireResistant()) {
            props = props.fireResistant();
        }
        return props;
    }

    public SwordDef def() {
        return def;
    }

    private String key(String suffix) {
        // For an id of "fire", key("power") gives "item.elementalswords.fire.power".
        return "item.elementalswords." + def.id() + "." + suffix;
    }

    // ---- power ----

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.postHurtEnemy(stack, target, attacker);
        SwordPower power = def.power();
        // Powers run only on the server; a null power means the sword has none.
        if (power != null && attacker.level() instanceof ServerLevel level) {
            power.onHit(level, target, attacker, stack);
        }
    }

    // ---- ability ----

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        SwordAbility ability = def.ability();
        if (ability == null) {
            return InteractionResultHolder.pass(stack);
        }
        // Checked on both sides, so the client refuses too while the server cooldown has synced.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(stack);
        }
        // Effects are server-authoritative; the client only reports success.
        if (level instanceof ServerLevel serverLevel) {
            // A false result returns before the cooldown, durability and stat lines, so a refused
            // use is free.
            if (!ability.activate(serverLevel, player, stack)) {
                // No fit target / effect -> fail (no cooldown, no durability). Also used by
                // healing-only abilities to refuse when the player is at full health.
                return InteractionResultHolder.fail(stack);
            }
            // The cooldown is set before durability is spent, so it still applies if this use
            // breaks the stack.
            player.getCooldowns().addCooldown(this, def.abilityCooldown());
            // Abilities spend durability too.
            if (!player.isCreative() && def.abilityCost() > 0) {
                stack.hurtAndBreak(def.abilityCost(), player, LivingEntity.getSlotForHand(hand));
            }
            player.awardStat(Stats.ITEM_USED.get(this));
        }
        // Without a server level, this returns success so the hand still swings.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // ---- held aura ----

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        SwordAura aura = def.aura();
        // Auras tick on the server only, while the sword is selected, once every AURA_INTERVAL ticks.
        if (aura == null || !isSelected || level.isClientSide()) {
            return;
        }
        // Based on world time, so every holder refreshes on the same tick. After switching to the
        // sword, the first refresh can take up to 19 ticks.
        if (level.getGameTime() % AURA_INTERVAL != 0) {
            return;
        }
        // Only players get auras; other entities carrying the item are skipped.
        if (entity instanceof Player player && level instanceof ServerLevel serverLevel) {
            aura.tick(serverLevel, player, stack);
        }
    }

    // ---- tooltip ----

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        if (def.power() != null) {
            tooltip.add(Component.translatable(key("power")).withStyle(ChatFormatting.GOLD));
        }
        if (def.aura() != null) {
            tooltip.add(Component.translatable(key("aura")).withStyle(ChatFormatting.GREEN));
        }
        if (def.ability() != null) {
            tooltip.add(Component.translatable(key("ability")).withStyle(ChatFormatting.AQUA));
            // Show the ability's cooldown in seconds, filled in from the def at runtime.
            String seconds = formatSeconds(def.abilityCooldown());
            tooltip.add(Component.translatable("elementalswords.tooltip.cooldown", seconds)
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    /** Ticks -> a clean seconds string ("2" for 2s, "7.5" for 7.5s). */
    private static String formatSeconds(int ticks) {
        // 40 ticks gives "2", and 150 ticks gives "7.5". 25 ticks is 1.25 s, which %.1f rounds to
        // "1.3". Locale.ROOT keeps the decimal point a '.' in every locale.
        float seconds = ticks / 20.0f;
        return seconds == Math.floor(seconds)
                ? String.valueOf((int) seconds)
                : String.format(Locale.ROOT, "%.1f", seconds);
    }

    // ---- enchant glint ----

    @Override
    public boolean isFoil(ItemStack stack) {
        // Glints when the def asks for it or when vanilla would, for example when enchanted.
        return def.glint() || super.isFoil(stack);
    }
}
