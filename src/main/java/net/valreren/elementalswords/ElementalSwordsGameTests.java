/*
 * Game tests that load the sword catalogue into a live server level and check it from two sides.
 * The catalogue tests walk Swords.ALL, compare it with what ModItems registered, and call each
 * sword's power, ability and aura once, so an exception fails the test with that sword's id. The
 * behaviour tests strike a freshly spawned mob through one named sword's on-hit power and assert
 * the effect, damage or healing it should cause. Every test runs on the same platform template and
 * builds its mock attacker and targets at the fixed positions declared below, through the private
 * helpers.
 */
package net.valreren.elementalswords;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.valreren.elementalswords.registry.ModItems;
import net.valreren.elementalswords.sword.ElementalSwordItem;
import net.valreren.elementalswords.sword.SwordAbility;
import net.valreren.elementalswords.sword.SwordAura;
import net.valreren.elementalswords.sword.SwordDef;
import net.valreren.elementalswords.sword.SwordPower;
import net.valreren.elementalswords.sword.Swords;

/**
 * In-world smoke tests for the sword catalogue.
 *
 * <p>Each element test spawns a real entity and strikes it through the
 * sword's on-hit power, then checks the effect landed.</p>
 */
@GameTestHolder(ElementalSwords.MOD_ID)
@PrefixGameTestTemplate(false)
public class ElementalSwordsGameTests {

    /**
     * Every test names this structure template; with prefixing turned off on the class, the
     * template is looked up by this bare name rather than with the class name in front.
     */
    private static final String PLATFORM = "test_platform";

    /** Where the practice dummy stands, as a test-local position. */
    private static final BlockPos TARGET_SPOT = new BlockPos(3, 1, 3);

    /** Where the wielder stands, as a test-local position. */
    private static final BlockPos ATTACKER_SPOT = new BlockPos(1, 1, 1);

    // -------------------------------------------------------------------
    // The catalogue itself
    // -------------------------------------------------------------------

    @GameTest(template = PLATFORM)
    public static void every_sword_in_the_catalogue_is_registered(GameTestHelper helper) {
        // The 40 floor only checks the catalogue's size; the next assertion ties the registry to
        // it, one registered item per definition.
        helper.assertTrue(Swords.ALL.size() >= 40,
                "the mod promises 40+ swords, the catalogue holds " + Swords.ALL.size());
        helper.assertValueEqual(ModItems.swords().size(), Swords.ALL.size(), "registered swords");
        for (SwordDef def : Swords.ALL) {
            ElementalSwordItem item = ModItems.get(def.id());
            // Identity comparison: the registered item must hold the very SwordDef instance from
            // the catalogue, not just an equal one.
            helper.assertTrue(item.def() == def,
                    def.id() + " is registered against the wrong definition");
            // A stack whose max damage is zero cannot wear down, so a sword built without
            // durability fails here.
            helper.assertTrue(new ItemStack(item).getMaxDamage() > 0, def.id() + " has no durability");
        }
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void every_sword_has_a_unique_id(GameTestHelper helper) {
        // Collects the ids seen so far; the first id met a second time fails the test and is named
        // in the message.
        List<String> seen = new ArrayList<>();
        for (SwordDef def : Swords.ALL) {
            helper.assertFalse(seen.contains(def.id()), "duplicate sword id " + def.id());
            seen.add(def.id());
        }
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void every_sword_does_something(GameTestHelper helper) {
        for (SwordDef def : Swords.ALL) {
            // A sword passes if any one of the three hooks is set; all three null means it behaves
            // like a plain sword.
            helper.assertTrue(def.power() != null || def.ability() != null || def.aura() != null,
                    def.id() + " has no power, ability or aura, so it is just a reskinned sword");
        }
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void every_ability_has_a_cooldown(GameTestHelper helper) {
        for (SwordDef def : Swords.ALL) {
            if (def.ability() == null) {
                continue;
            }
            // Only swords with an ability are checked; a cooldown of zero or below fails.
            helper.assertTrue(def.abilityCooldown() > 0,
                    def.id() + " has an ability with no cooldown, so it could be spammed every tick");
        }
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void every_power_survives_a_real_hit(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        // One attacker is shared by every power in the loop, so anything a power does to the
        // wielder carries into the next sword's hit.
        Player attacker = attacker(helper);
        for (SwordDef def : Swords.ALL) {
            SwordPower power = def.power();
            if (power == null) {
                continue;
            }
            // Each sword gets its own zombie, healed to full so the hit starts from the same state
            // every time.
            Zombie target = helper.spawnWithNoFreeWill(EntityType.ZOMBIE, TARGET_SPOT);
            target.setHealth(target.getMaxHealth());
            ItemStack stack = new ItemStack(ModItems.get(def.id()));
            // Any exception from the power becomes a test failure naming the sword, and the loop
            // stops at the first one that throws.
            try {
                power.onHit(level, target, attacker, stack);
            } catch (Exception exception) {
                helper.fail(def.id() + " threw on hit: " + exception);
                return;
            }
            // Removes the target after its hit so zombies do not pile up on the platform across
            // the catalogue; a throwing sword skips this because the test has already ended.
            target.discard();
        }
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void every_ability_survives_being_used(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Player player = attacker(helper);
        for (SwordDef def : Swords.ALL) {
            SwordAbility ability = def.ability();
            if (ability == null) {
                continue;
            }
            ItemStack stack = new ItemStack(ModItems.get(def.id()));
            try {
                // Abilities all act on the same mock player in catalogue order, so an earlier
                // ability's changes to the player are still in place for later ones.
                ability.activate(level, player, stack);
            } catch (Exception exception) {
                helper.fail(def.id() + " threw on right click: " + exception);
                return;
            }
        }
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void every_aura_survives_a_tick(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Player player = attacker(helper);
        for (SwordDef def : Swords.ALL) {
            SwordAura aura = def.aura();
            if (aura == null) {
                continue;
            }
            ItemStack stack = new ItemStack(ModItems.get(def.id()));
            try {
                // A single tick per aura, again on the shared player, is enough to surface an
                // exception from it.
                aura.tick(level, player, stack);
            } catch (Exception exception) {
                helper.fail(def.id() + " threw while held: " + exception);
                return;
            }
        }
        helper.succeed();
    }

    // -------------------------------------------------------------------
    // The behaviours that separate a sword from a stick
    // -------------------------------------------------------------------

    @GameTest(template = PLATFORM)
    public static void fire_sword_sets_the_target_alight(GameTestHelper helper) {
        Zombie target = hit(helper, "fire_sword");
        // Positive remaining fire ticks mean the zombie is burning after the one hit.
        helper.assertTrue(target.getRemainingFireTicks() > 0, "the fire sword left the zombie unlit");
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void frost_sword_freezes_and_slows(GameTestHelper helper) {
        Zombie target = hit(helper, "frost_sword");
        // The power must push the frozen-tick count past 140, not merely chill the zombie a
        // little, and must also apply Slowness.
        helper.assertTrue(target.getTicksFrozen() > 140,
                "the frost sword did not frost the zombie over");
        helper.assertTrue(target.hasEffect(MobEffects.MOVEMENT_SLOWDOWN),
                "the frost sword did not slow the zombie");
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void poison_sword_poisons(GameTestHelper helper) {
        // A pig stands in here because undead mobs such as zombies are immune to poison, so a
        // zombie would never show the effect.
        LivingEntity target = hit(helper, "poison_sword", EntityType.PIG);
        helper.assertTrue(target.hasEffect(MobEffects.POISON), "the poison sword did not poison the pig");
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void shulker_sword_lifts_the_target(GameTestHelper helper) {
        Zombie target = hit(helper, "shulker_sword");
        helper.assertTrue(target.hasEffect(MobEffects.LEVITATION),
                "the shulker sword did not levitate the zombie");
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void wither_sword_withers(GameTestHelper helper) {
        Zombie target = hit(helper, "wither_sword");
        helper.assertTrue(target.hasEffect(MobEffects.WITHER), "the wither sword did not wither the zombie");
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void dragon_sword_leaves_a_lingering_cloud(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Zombie target = hit(helper, "dragon_sword");
        // Searches six blocks out on every side of the zombie, which also covers the attacker's
        // spot, so a cloud spawned at either end is found.
        AABB around = target.getBoundingBox().inflate(6.0);
        // Any area-effect cloud in the box counts; the test does not check its effect or who owns
        // it.
        List<AreaEffectCloud> clouds = level.getEntitiesOfClass(AreaEffectCloud.class, around);
        helper.assertTrue(!clouds.isEmpty(), "the dragon sword left no breath cloud behind");
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void blood_sword_heals_the_wielder(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Player attacker = attacker(helper);
        // Dropping the wielder to 4 health leaves room to heal; at full health any healing would
        // be capped and the comparison would fail.
        attacker.setHealth(4.0F);
        float before = attacker.getHealth();
        Zombie target = helper.spawnWithNoFreeWill(EntityType.ZOMBIE, TARGET_SPOT);
        ElementalSwordItem sword = ModItems.get("blood_sword");
        // Calls the power directly with no null check, so a blood sword without a power fails this
        // test by throwing rather than through the helper's message.
        sword.def().power().onHit(level, target, attacker, new ItemStack(sword));
        helper.assertTrue(attacker.getHealth() > before,
                "the blood sword drained nothing back: " + before + " -> " + attacker.getHealth());
        helper.succeed();
    }

    @GameTest(template = PLATFORM)
    public static void bone_sword_hits_the_undead_harder(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        Player attacker = attacker(helper);
        Zombie undead = helper.spawnWithNoFreeWill(EntityType.ZOMBIE, TARGET_SPOT);
        undead.setHealth(undead.getMaxHealth());
        float undeadBefore = undead.getHealth();
        // The pig stands one block east of the zombie and serves as the living control; both start
        // at full health.
        LivingEntity living = helper.spawnWithNoFreeWill(EntityType.PIG, TARGET_SPOT.offset(1, 0, 0));
        living.setHealth(living.getMaxHealth());
        float livingBefore = living.getHealth();
        ElementalSwordItem sword = ModItems.get("bone_sword");
        SwordPower power = sword.def().power();
        ItemStack stack = new ItemStack(sword);
        power.onHit(level, undead, attacker, stack);
        power.onHit(level, living, attacker, stack);
        helper.assertTrue(undead.getHealth() < undeadBefore, "the bone sword did no bonus damage to the zombie");
        // Exact equality: onHit here is only the power, not the sword's normal damage, so the pig
        // must lose nothing at all from it.
        helper.assertValueEqual(living.getHealth(), livingBefore, "the pig should have taken no bonus damage");
        helper.succeed();
    }

    // -------------------------------------------------------------------
    // The capstones
    // -------------------------------------------------------------------

    @GameTest(template = PLATFORM)
    public static void the_capstone_sword_outclasses_the_starter(GameTestHelper helper) {
        ElementalSwordItem capstone = ModItems.get("elemental_sword");
        ElementalSwordItem starter = ModItems.get("dirt_sword");
        // Compares the tiers' attack bonuses, then durability through fresh stacks, since each
        // stack takes its max damage from the item.
        helper.assertTrue(capstone.getTier().getAttackDamageBonus() > starter.getTier().getAttackDamageBonus(),
                "the elemental sword should out-damage the dirt sword");
        helper.assertTrue(new ItemStack(capstone).getMaxDamage() > new ItemStack(starter).getMaxDamage(),
                "the elemental sword should outlast the dirt sword");
        helper.succeed();
    }

    // -------------------------------------------------------------------
    // Plumbing
    // -------------------------------------------------------------------

    private static Player attacker(GameTestHelper helper) {
        // Builds a survival-mode mock player for the test and places it on the attacker spot.
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        BlockPos where = helper.absolutePos(ATTACKER_SPOT);
        // Converts the test-local spot to world coordinates and centres the player on that block,
        // facing yaw 0 and pitch 0.
        player.moveTo(where.getX() + 0.5, where.getY(), where.getZ() + 0.5, 0.0F, 0.0F);
        return player;
    }

    /**
     * Shorthand for the common case of striking a zombie.
     */
    private static Zombie hit(GameTestHelper helper, String swordId) {
        return hit(helper, swordId, EntityType.ZOMBIE);
    }

    /**
     * Spawns a target of the given type, strikes it through the sword's
     * on-hit power, and hands it back.
     */
    private static <E extends Mob> E hit(GameTestHelper helper,
            String swordId, EntityType<E> type) {
        ServerLevel level = helper.getLevel();
        Player attacker = attacker(helper);
        // Spawned without AI, so the target stays where it was placed for the assertions that
        // follow.
        E target = helper.spawnWithNoFreeWill(type, TARGET_SPOT);
        target.setHealth(target.getMaxHealth());
        ElementalSwordItem sword = ModItems.get(swordId);
        SwordPower power = sword.def().power();
        // A sword with no power is reported by name instead of failing on a null call, and the
        // spawned target is still handed back.
        if (power == null) {
            helper.fail(swordId + " has no on-hit power to test");
            return target;
        }
        power.onHit(level, target, attacker, new ItemStack(sword));
        return target;
    }
}
