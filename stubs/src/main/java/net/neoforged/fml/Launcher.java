// The start, in place of the game (a stand-in for the host's part only): loads the @Mod class named first on the
// command line, prints each creative tab, then in a small world hands a player the item named second and does what
// the game does: a hit on a zombie, two right-clicks, 20 held ticks and the tooltip, printing after each what changed.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public final class Launcher {

    private static final AABB EVERYWHERE = new AABB(-1.0E6, -1.0E6, -1.0E6, 1.0E6, 1.0E6, 1.0E6);

    private Launcher() {}

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: Launcher <@Mod class> <item id>");
            System.exit(2);
        }
        String modId = ModLoader.load(args[0]);
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            List<ItemStack> items = tab.getDisplayItems();
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\", icon "
                    + name(tab.getIconItem()) + ", after " + tab.getTabsBefore().stream().map(ResourceKey::location).toList());
            System.out.println("  " + items.size() + " items: " + items.stream().map(Launcher::name).collect(Collectors.joining(", ")));
        }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(modId, args[1]));
        if (item == null) {
            System.err.println("No item " + modId + ":" + args[1] + " is registered");
            System.exit(1);
        }

        ServerLevel level = new ServerLevel();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                Block floor = x >= 2 && x <= 3 && z >= -1 && z <= 0 ? Blocks.WATER
                        : x >= -3 && x <= -2 && z >= -1 && z <= 0 ? Blocks.GRASS_BLOCK : Blocks.STONE;
                level.setBlockAndUpdate(new BlockPos(x, 0, z), floor.defaultBlockState());
            }
        }
        ServerPlayer player = new ServerPlayer(level, GameType.SURVIVAL);
        LivingEntity zombie = EntityType.ZOMBIE.create(level);
        LivingEntity pig = EntityType.PIG.create(level);
        player.moveTo(0.5, 1, 0.5, 0, 0);
        zombie.moveTo(0.5, 1, 3.5, 180, 0);
        pig.moveTo(2.5, 1, 4.5, 0, 0);
        List.of(player, zombie, pig).forEach(level::addFreshEntity);
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        System.out.println("World: stone floor, water at x 2..3 z -1..0, grass at x -3..-2 z -1..0; player at "
                + player.position() + " facing +z holding " + name(stack) + "; zombie at " + zombie.position()
                + ", pig at " + pig.position());

        Step step = new Step(level, player, stack, zombie, pig);
        System.out.println("Hit the zombie:");
        // The game's attack scales its damage by attack strength, critical hits and enchantments,
        // but this hit deals only the player's bare attack damage attribute.
        zombie.hurt(level.damageSources().playerAttack(player), (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        item.postHurtEnemy(stack, zombie, player);
        step.report();
        for (int use = 1; use <= 2; use++) {
            // Item.use is called directly, so the second click reaches the item even while it is
            // on cooldown, unlike the game, which passes over a use of an item on cooldown before
            // calling it.
            System.out.println("Right-click " + use + ": " + item.use(level, player, InteractionHand.MAIN_HAND).getResult());
            step.report();
        }
        System.out.println("Hold it selected for 20 ticks:");
        for (int tick = 0; tick < 20; tick++) {
            level.tick(() -> true);
            player.getCooldowns().tick();
            item.inventoryTick(stack, level, player, 0, true);
        }
        step.report();
        List<Component> tooltip = new ArrayList<>();
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        System.out.println("Tooltip:");
        System.out.println("  " + name(stack));
        tooltip.forEach(line -> System.out.println("  " + line.getString() + " (" + line.getStyle() + ")"));
    }

    private static String name(ItemStack stack) {
        return stack.getItem().getDescription().getString();
    }

    /** What the world looked like after the last step, to print what the next one changed. */
    private static final class Step {
        private final ServerLevel level;
        private final ServerPlayer player;
        private final ItemStack stack;
        private final LivingEntity[] mobs;
        private Map<String, String> state;
        private List<Entity> entities;

        Step(ServerLevel level, ServerPlayer player, ItemStack stack, LivingEntity... mobs) {
            this.level = level;
            this.player = player;
            this.stack = stack;
            this.mobs = mobs;
            state = state();
            entities = level.getEntitiesOfClass(Entity.class, EVERYWHERE);
        }

        void report() {
            Map<String, String> now = state();
            Set<String> keys = new LinkedHashSet<>(state.keySet());
            keys.addAll(now.keySet());
            keys.stream().filter(k -> !Objects.equals(state.get(k), now.get(k))).forEach(k ->
                    System.out.println("  " + k + ": " + state.getOrDefault(k, "-") + " -> " + now.getOrDefault(k, "-")));
            List<Entity> added = level.getEntitiesOfClass(Entity.class, EVERYWHERE);
            added.stream().filter(e -> !entities.contains(e)).forEach(e -> System.out.println("  added " + e));
            level.sent.stream().collect(Collectors.groupingBy(Function.identity(), LinkedHashMap::new, Collectors.counting()))
                    .forEach((line, n) -> System.out.println("  sent " + line + (n > 1 ? " (" + n + " times)" : "")));
            level.sent.clear();
            state = now;
            entities = added;
        }

        private Map<String, String> state() {
            Map<String, String> s = new LinkedHashMap<>();
            s.put("player cooldown", String.valueOf(player.getCooldowns().isOnCooldown(stack.getItem())));
            s.put("stack damage", stack.getDamageValue() + "/" + stack.getMaxDamage());
            s.put("player uses counted", String.valueOf(player.getStatValue(Stats.ITEM_USED.get(stack.getItem()))));
            List<LivingEntity> living = new ArrayList<>(List.of(mobs));
            living.add(0, player);
            for (LivingEntity e : living) {
                String who = e.getType().name() + " ";
                s.put(who + "health", String.valueOf(e.getHealth()));
                s.put(who + "fire ticks", String.valueOf(e.getRemainingFireTicks()));
                s.put(who + "frozen ticks", String.valueOf(e.getTicksFrozen()));
                s.put(who + "effects", e.getActiveEffects().toString());
                s.put(who + "position", e.position().toString());
                s.put(who + "velocity", e.getDeltaMovement().toString());
            }
            for (int x = -12; x <= 12; x++) {
                for (int y = -1; y <= 3; y++) {
                    for (int z = -12; z <= 12; z++) {
                        BlockPos pos = new BlockPos(x, y, z);
                        if (!level.isEmptyBlock(pos)) s.put("block " + pos, level.getBlockState(pos).toString());
                    }
                }
            }
            return s;
        }
    }
}
