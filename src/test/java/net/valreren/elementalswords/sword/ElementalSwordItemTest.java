/*
 * Drives sword items through the calls the game makes on them (holding, postHurtEnemy, use,
 * inventoryTick and appendHoverText) after loading the mod once, and checks what each call
 * changes. Server-side calls go through a GameTestHelper world and mock players. Client-side calls
 * use an anonymous Level built with true, where the same calls must leave fire, cooldowns, stats
 * and effects untouched. The helpers hold, use, holdSelected and tooltip each wrap one game call,
 * so the tests read as player actions.
 */
package net.valreren.elementalswords.sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.valreren.elementalswords.ElementalSwords;
import net.valreren.elementalswords.registry.ModItems;

/** Jobs 4 to 9: a sword's stats, hit, right-click, held aura, tooltip and glint, as the game calls them. */
class ElementalSwordItemTest {

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(ElementalSwords.class.getName());
    }

    /**
     * Puts a fresh stack in the main hand and returns it, so a test can read the stack's wear
     * later. The stats test reads the player's attributes right after this call.
     */
    private static ItemStack hold(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private static InteractionResult use(Level level, Player player, Item item) {
        return item.use(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Ticks a new stack with the selected flag set to true, which is the path the held aura takes.
     * The non-selected case is called directly in the aura test.
     */
    private static void holdSelected(String id, Level level, Player player) {
        ElementalSwordItem sword = ModItems.get(id);
        sword.inventoryTick(new ItemStack(sword), level, player, 0, true);
    }

    private static List<Component> tooltip(ElementalSwordItem sword) {
        List<Component> lines = new ArrayList<>();
        sword.appendHoverText(new ItemStack(sword), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void stats_come_from_the_definition_and_its_tier() {
        ElementalSwordItem magma = ModItems.get("magma_sword");
        Player player = new GameTestHelper().makeMockPlayer(GameType.SURVIVAL);
        ItemStack stack = hold(player, magma);
        assertEquals(1600, stack.getMaxDamage());
        // Attack damage adds the player's base of 1 to the 4 and 5 from the definition and its
        // tier, giving 10. Attack speed takes 2.6 off the base of 4, giving 1.4.
        assertEquals(1 + 4 + 5, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(4 - 2.6, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(Rarity.RARE, stack.getRarity());
        assertTrue(magma.isFireResistant());
        ElementalSwordItem dirt = ModItems.get("dirt_sword");
        // The dirt sword's tier gives 59 uses, common rarity and no fire resistance, against the
        // magma sword's 1600 uses, rare rarity and fire resistance.
        assertEquals(59, new ItemStack(dirt).getMaxDamage());
        assertEquals(Rarity.COMMON, new ItemStack(dirt).getRarity());
        assertFalse(dirt.isFireResistant());
    }

    @Test
    void the_repair_ingredient_is_built_once_and_repairedWith_gives_a_copy() {
        SwordTier metal = SwordTier.METAL;
        Ingredient repair = metal.getRepairIngredient();
        // Getting back the same Ingredient instance twice shows it is built once and then kept.
        // After repairedWith, the original still returns that instance, so making the copy left
        // the original unchanged.
        assertSame(repair, metal.getRepairIngredient());
        assertTrue(repair.test(new ItemStack(Items.IRON_INGOT)));
        assertFalse(repair.test(new ItemStack(Items.DIAMOND)));
        SwordTier copy = metal.repairedWith(Items.DIAMOND);
        assertTrue(copy.getRepairIngredient().test(new ItemStack(Items.DIAMOND)));
        assertFalse(copy.getRepairIngredient().test(new ItemStack(Items.IRON_INGOT)));
        assertSame(repair, metal.getRepairIngredient());
        // Every tier value other than the repair item must carry over to the copy unchanged.
        assertEquals(List.of(metal.getUses(), metal.getSpeed(), metal.getAttackDamageBonus(),
                        metal.getEnchantmentValue(), metal.getIncorrectBlocksForDrops()),
                List.of(copy.getUses(), copy.getSpeed(), copy.getAttackDamageBonus(),
                        copy.getEnchantmentValue(), copy.getIncorrectBlocksForDrops()));
    }

    @Test
    void a_hit_wears_the_sword_and_runs_its_power_on_the_server_only() {
        GameTestHelper world = new GameTestHelper();
        Player player = world.makeMockPlayer(GameType.SURVIVAL);
        Zombie zombie = world.spawnWithNoFreeWill(EntityType.ZOMBIE, new BlockPos(2, 1, 2));
        ElementalSwordItem fire = ModItems.get("fire_sword");
        ItemStack stack = hold(player, fire);
        // One hit costs one point of durability and, through the fire sword's power, sets the
        // zombie burning for 6 seconds, which is 120 ticks.
        fire.postHurtEnemy(stack, zombie, player);
        assertEquals(1, stack.getDamageValue());
        assertEquals(6 * 20, zombie.getRemainingFireTicks());

        Level client = new Level(true) {};
        Zombie clientZombie = EntityType.ZOMBIE.create(client);
        // The same hit in the client level must set no fire, so the power runs only when the level
        // is the server's.
        fire.postHurtEnemy(stack, clientZombie, new Player(client, GameType.SURVIVAL));
        assertEquals(0, clientZombie.getRemainingFireTicks());
    }

    @Test
    void right_click_passes_fails_or_spends_as_the_ability_and_cooldown_say() {
        GameTestHelper world = new GameTestHelper();
        ServerLevel level = world.getLevel();
        Player player = world.makeMockPlayer(GameType.SURVIVAL);
        hold(player, ModItems.get("dirt_sword"));
        assertEquals(InteractionResult.PASS, use(level, player, ModItems.get("dirt_sword")));

        ElementalSwordItem magma = ModItems.get("magma_sword");
        ItemStack stack = hold(player, magma);
        // On the server, a successful ability returns CONSUME, costs 3 durability and adds one use
        // to the item-used statistic.
        assertEquals(InteractionResult.CONSUME, use(level, player, magma));
        assertEquals(3, stack.getDamageValue());
        assertEquals(1, player.getStatValue(Stats.ITEM_USED.get(magma)));
        // After 299 cooldown ticks the sword is still locked: use fails and the durability stays
        // at 3. The 300th tick frees it.
        for (int tick = 1; tick < 300; tick++) player.getCooldowns().tick();
        assertEquals(InteractionResult.FAIL, use(level, player, magma));
        assertEquals(3, stack.getDamageValue());
        player.getCooldowns().tick();
        assertFalse(player.getCooldowns().isOnCooldown(magma), "the cooldown is 300 ticks");

        ElementalSwordItem blood = ModItems.get("blood_sword");
        ItemStack bloodStack = hold(player, blood);
        // The blood sword's ability fails in this setup, and a failed ability must leave behind no
        // cooldown, no wear and no stat.
        assertEquals(InteractionResult.FAIL, use(level, player, blood));
        assertFalse(player.getCooldowns().isOnCooldown(blood));
        assertEquals(0, bloodStack.getDamageValue());
        assertEquals(0, player.getStatValue(Stats.ITEM_USED.get(blood)));

        Player creative = world.makeMockPlayer(GameType.CREATIVE);
        ItemStack creativeStack = hold(creative, magma);
        // A creative player still gets the cooldown, but the stack takes no wear.
        assertEquals(InteractionResult.CONSUME, use(level, creative, magma));
        assertTrue(creative.getCooldowns().isOnCooldown(magma));
        assertEquals(0, creativeStack.getDamageValue());

        Level client = new Level(true) {};
        Player clientPlayer = new Player(client, GameType.SURVIVAL);
        hold(clientPlayer, magma);
        // On the client, use answers SUCCESS without any of the server bookkeeping, so no cooldown
        // starts and no stat is counted.
        assertEquals(InteractionResult.SUCCESS, use(client, clientPlayer, magma));
        assertFalse(clientPlayer.getCooldowns().isOnCooldown(magma));
        assertEquals(0, clientPlayer.getStatValue(Stats.ITEM_USED.get(magma)));
    }

    @Test
    void an_aura_ticks_for_a_selected_sword_on_the_server_every_20_ticks() {
        GameTestHelper world = new GameTestHelper();
        ServerLevel level = world.getLevel();
        Player player = world.makeMockPlayer(GameType.SURVIVAL);
        ElementalSwordItem wind = ModItems.get("wind_sword");
        // A sword that is not selected must not give its aura, even on the server.
        wind.inventoryTick(new ItemStack(wind), level, player, 0, false);
        Level client = new Level(true) {};
        Player clientPlayer = new Player(client, GameType.SURVIVAL);
        holdSelected("wind_sword", client, clientPlayer);
        // The client call above ran at game time 0 and gave nothing. After this tick the server
        // call runs at time 1, which is off the 20-tick beat and gives nothing either. The 19
        // ticks that follow bring the time to 20, where the aura fires.
        level.tick(() -> true);
        holdSelected("wind_sword", level, player);
        assertFalse(player.hasEffect(MobEffects.SLOW_FALLING) || clientPlayer.hasEffect(MobEffects.SLOW_FALLING));
        for (int tick = 1; tick < 20; tick++) level.tick(() -> true);
        holdSelected("wind_sword", level, player);
        // Slow falling lasts 60 ticks, three times the 20-tick gap between pulses.
        assertEquals(60, player.getEffect(MobEffects.SLOW_FALLING).getDuration());
    }

    @Test
    void conditional_auras_need_night_water_or_a_thunderstorm() {
        GameTestHelper world = new GameTestHelper();
        ServerLevel level = world.getLevel();
        Player player = world.makeMockPlayer(GameType.SURVIVAL);
        player.moveTo(0.5, 65, 0.5, 0, 0);
        // Day time 6000 with clear weather and the player in air meets none of the conditions, so
        // none of the three swords may add an effect.
        level.setDayTime(6000);
        holdSelected("vampire_sword", level, player);
        holdSelected("prismarine_sword", level, player);
        holdSelected("copper_sword", level, player);
        assertTrue(player.getActiveEffects().isEmpty());

        // Day time 18000 is night. Water at the player's block and a thunderstorm from
        // setWeatherParameters supply the other conditions, so all four effects must appear
        // together.
        level.setDayTime(18000);
        level.setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
        level.setWeatherParameters(0, 6000, true, true);
        holdSelected("vampire_sword", level, player);
        holdSelected("prismarine_sword", level, player);
        holdSelected("copper_sword", level, player);
        holdSelected("water_sword", level, player);
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(player.hasEffect(MobEffects.WATER_BREATHING));
        assertTrue(player.hasEffect(MobEffects.DAMAGE_BOOST));
        assertTrue(player.hasEffect(MobEffects.DOLPHINS_GRACE));
    }

    @Test
    void the_tooltip_lists_power_aura_ability_and_cooldown_in_their_colours() {
        List<Component> wind = tooltip(ModItems.get("wind_sword"));
        // The wind sword's four lines come in a fixed order, each in its own colour: power in
        // gold, aura in green, ability in aqua and cooldown in dark gray.
        assertEquals(List.of(ChatFormatting.GOLD, ChatFormatting.GREEN, ChatFormatting.AQUA, ChatFormatting.DARK_GRAY),
                wind.stream().map(Component::getStyle).toList());
        assertEquals("Cooldown: 8s", tooltip(ModItems.get("blaze_sword")).get(2).getString());
        // A definition with only an ability shows just two lines. Its 150-tick cooldown prints as
        // 7.5s because 150 divided by 20 is not a whole number, while the blaze sword's line reads
        // 8s.
        SwordDef halfSeconds = SwordDef.def("test_sword", SwordTier.BRITTLE, 1f, -2.4f)
                .ability(150, Abilities.healPulse(1f)).build();
        List<Component> halfSecondLines = tooltip(new ElementalSwordItem(halfSeconds));
        assertEquals(List.of(ChatFormatting.AQUA, ChatFormatting.DARK_GRAY),
                halfSecondLines.stream().map(Component::getStyle).toList());
        assertEquals("Cooldown: 7.5s", halfSecondLines.get(1).getString());
    }

    @Test
    void every_name_and_tooltip_line_resolves_to_text() {
        for (SwordDef def : Swords.ALL) {
            ElementalSwordItem sword = ModItems.get(def.id());
            List<String> lines = new ArrayList<>(List.of(sword.getDescription().getString()));
            tooltip(sword).forEach(line -> lines.add(line.getString()));
            // A line that starts with a translation-key prefix means that key had no text behind
            // it.
            lines.forEach(line -> assertFalse(line.startsWith("item.") || line.startsWith("elementalswords."),
                    def.id() + " shows a key: " + line));
            if (def.ability() != null) {
                // Integer division here only matches if every catalogue cooldown is a whole number
                // of seconds; a cooldown such as 150 ticks would print as 7.5s and fail this
                // check.
                assertEquals("Cooldown: " + def.abilityCooldown() / 20 + "s", lines.get(lines.size() - 1), def.id());
            }
        }
    }

    @Test
    void glint_follows_the_definition() {
        assertTrue(ModItems.get("dragon_sword").isFoil(new ItemStack(ModItems.get("dragon_sword"))));
        assertFalse(ModItems.get("fire_sword").isFoil(new ItemStack(ModItems.get("fire_sword"))));
        // The two definitions must also differ in their glint flag, so the two isFoil results
        // above follow from the definitions.
        assertNotEquals(ModItems.get("dragon_sword").def().glint(), ModItems.get("fire_sword").def().glint());
    }
}
