/*
 * Builds, once when the class initializes, the fixed list of sword definitions that other code
 * reads through ALL. A static block calls add once per sword and passes it a SwordDef builder.
 * Each builder's chained calls attach a power composed from Powers helpers, and may also attach an
 * ability from Abilities, an aura from Auras, a rarity and extra flags. add builds each definition
 * straight into the private ENTRIES list, and once every call has run, ALL becomes a read-only
 * view of that list. List order therefore follows the order of the add calls. A few dust particle
 * options are created first and shared across entries.
 */
package net.valreren.elementalswords.sword;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Blocks;

/**
 * The catalogue of Elemental Swords: one definition per sword, kept in registration order.
 * Powers trigger on hit; charged abilities are gated by a per-sword cooldown.
 */
public final class Swords {

    // Shorthand particle colours.
    private static final ParticleOptions RED_DUST = Powers.dust(0xC81E1E, 1.2f);
    /**
     * Each dust constant is a single object made during class initialization and passed to every
     * entry that names it. WHITE_DUST, for example, reaches the glass, quartz and nether_star
     * builders as the same instance. These fields must stay above the static block: Java runs
     * static initializers in textual order and rejects a simple-name read of a static field
     * declared later.
     */
    private static final ParticleOptions GREEN_DUST = Powers.dust(0x4CBB3C, 1.0f);
    private static final ParticleOptions PURPLE_DUST = Powers.dust(0x9B30D9, 1.2f);
    private static final ParticleOptions GOLD_DUST = Powers.dust(0xF2C24B, 1.0f);
    private static final ParticleOptions WHITE_DUST = Powers.dust(0xF0F0FF, 1.4f);
    private static final ParticleOptions BLACK_DUST = Powers.dust(0x2A2233, 1.4f);
    private static final ParticleOptions PINK_DUST = Powers.dust(0xFF6FD8, 1.0f);
    private static final ParticleOptions CYAN_DUST = Powers.dust(0x4FE3D6, 1.0f);

    /**
     * Must be initialized before the static block calls add, and it is, because it appears earlier
     * in the file. It stays private and mutable while ALL only wraps it, and add is called nowhere
     * but the static block, so nothing grows the list after class initialization.
     */
    private static final List<SwordDef> ENTRIES = new ArrayList<>();

    /** Immutable, registration-ordered view of every sword to add to the game. */
    public static final List<SwordDef> ALL;

    static {
        // Every entry follows the same shape: SwordDef.def takes an id string, a SwordTier and two
        // floats, and the last call in the chain must yield a SwordDef.Builder, since that is the
        // type add accepts. Entries that never call rarity, ability or aura keep whatever the
        // builder starts with. dirt_sword sets a single power with no chain around it.
        add(SwordDef.def("dirt_sword", SwordTier.BRITTLE, 1f, -2.4f)
                .power(Powers.blockDust(Blocks.DIRT, 14)));

        // Like bee, sculk and shulker, sand_sword passes the same effect to its power and its veil
        // ability: BLINDNESS, with 3 on the power and 6 on the veil as the integer after the
        // effect. Its dust is created inline rather than as a shared constant, so this instance
        // belongs to this entry alone.
        add(SwordDef.def("sand_sword", SwordTier.BRITTLE, 1f, -2.2f)
                .power(SwordPower.chain(
                        Powers.blockDust(Blocks.SAND, 14),
                        Powers.effect(MobEffects.BLINDNESS, 3, 0)))
                .ability(240, Abilities.veil(6.0, MobEffects.BLINDNESS, 6, 0,
                        Powers.dust(0xDBCF8F, 1.4f), SoundEvents.SAND_BREAK)));

        // gravel and clay differ in block, in the def floats and in the integers after
        // MOVEMENT_SLOWDOWN: 4, 1 here versus 5, 2 on clay. The blockDust count is 14 here and 12
        // on clay.
        add(SwordDef.def("gravel_sword", SwordTier.BRITTLE, 2f, -2.6f)
                .power(SwordPower.chain(Powers.blockDust(Blocks.GRAVEL, 14),
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 4, 1))));

        add(SwordDef.def("clay_sword", SwordTier.BRITTLE, 1f, -2.4f)
                .power(SwordPower.chain(Powers.blockDust(Blocks.CLAY, 12),
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 5, 2))));

        // Powers.freeze takes one integer: 3 here, and 6, 9, 6 and 10 on frost, glacier, rainbow
        // and chaos.
        add(SwordDef.def("snow_sword", SwordTier.BRITTLE, 2f, -2.2f)
                .power(Powers.freeze(3)));

        // The 8f passed to def is the highest first float in the catalogue, above the 6f of
        // obsidian, cosmic, chaos and elemental. This is also the only BRITTLE entry that sets a
        // rarity.
        add(SwordDef.def("glass_sword", SwordTier.BRITTLE, 8f, -2.4f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.magic(3f),
                        Powers.particles(WHITE_DUST, 12, 0.3, 0.05),
                        Powers.sound(SoundEvents.GLASS_BREAK, 0.7f, 1.4f))));

        add(SwordDef.def("cactus_sword", SwordTier.ORGANIC, 2f, -2.4f)
                .power(SwordPower.chain(
                        Powers.magic(2f),
                        Powers.effect(MobEffects.POISON, 4, 0),
                        Powers.blockDust(Blocks.CACTUS, 10))));

        // Powers.selfEffect appears only on sponge, gilded, redstone and emerald, as opposed to
        // Powers.effect. Which entity each one targets is decided inside Powers. drench is also
        // used by water_sword.
        add(SwordDef.def("sponge_sword", SwordTier.ORGANIC, 2f, -2.4f)
                .power(SwordPower.chain(
                        Powers.drench(),
                        Powers.selfEffect(MobEffects.ABSORPTION, 10, 0))));

        // vsUndead takes a whole power as its argument, as ifNight does on shadow and vampire and
        // ifStorming does on copper. Whether the inner magic(4f) runs is up to the wrapper, not
        // this file.
        add(SwordDef.def("bone_sword", SwordTier.ORGANIC, 2f, -2.3f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.WEAKNESS, 6, 0),
                        Powers.vsUndead(Powers.magic(4f)),
                        Powers.blockDust(Blocks.BONE_BLOCK, 10))));

        // Powers.launch is used with 0.55 here, 0.5 on wind and 0.4 on gravity.
        add(SwordDef.def("slime_sword", SwordTier.ORGANIC, 2f, -2.2f)
                .power(SwordPower.chain(
                        Powers.launch(0.55),
                        Powers.effect(MobEffects.OOZING, 6, 0),
                        Powers.particles(ParticleTypes.ITEM_SLIME, 16, 0.4, 0.1))));

        add(SwordDef.def("honey_sword", SwordTier.ORGANIC, 2f, -2.6f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 8, 3),
                        Powers.particles(ParticleTypes.DRIPPING_HONEY, 12, 0.4, 0.0))));

        // The -1.6f second float is the highest second value in the catalogue, and the lowest is
        // -3.2f on obsidian. chance wraps magic alone here.
        add(SwordDef.def("bamboo_sword", SwordTier.ORGANIC, 1f, -1.6f)
                .power(Powers.chance(0.3f, Powers.magic(2f))));

        add(SwordDef.def("mushroom_sword", SwordTier.ORGANIC, 2f, -2.4f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.CONFUSION, 8, 0),
                        Powers.effect(MobEffects.POISON, 4, 0),
                        Powers.particles(ParticleTypes.SPORE_BLOSSOM_AIR, 10, 0.4, 0.0))));

        // The 8, 4 passed with MOVEMENT_SLOWDOWN carries the largest second integer used with that
        // effect anywhere in the catalogue. honey and time pass 8, 3.
        add(SwordDef.def("web_sword", SwordTier.ORGANIC, 2f, -2.8f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 8, 4),
                        Powers.effect(MobEffects.WEAVING, 6, 0),
                        Powers.particles(ParticleTypes.ITEM_COBWEB, 12, 0.4, 0.0))));

        // The power and the veil both use POISON with a second integer of 1 (6, 1 on the power, 8,
        // 1 on the veil), and FALLING_NECTAR is the particle type for both.
        add(SwordDef.def("bee_sword", SwordTier.ORGANIC, 3f, -2.3f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.POISON, 6, 1),
                        Powers.heal(2f),
                        Powers.particles(ParticleTypes.FALLING_NECTAR, 12, 0.4, 0.0)))
                .ability(300, Abilities.veil(5.0, MobEffects.POISON, 8, 1,
                        ParticleTypes.FALLING_NECTAR, SoundEvents.BEE_LOOP_AGGRESSIVE)));

        // Powers.ignite receives 3 here. Other entries pass 5, 6, 8 and 12, up to 15 on
        // chaos_sword.
        add(SwordDef.def("coal_sword", SwordTier.MINERAL, 2f, -2.5f)
                .power(SwordPower.chain(
                        Powers.ignite(3),
                        Powers.particles(ParticleTypes.SMOKE, 14, 0.3, 0.03))));

        // chance wraps a whole chain here, so magic and the crit particles are gated together as
        // one power instead of separately.
        add(SwordDef.def("flint_sword", SwordTier.MINERAL, 3f, -2.2f)
                .power(Powers.chance(0.35f, SwordPower.chain(Powers.magic(3f),
                        Powers.particles(ParticleTypes.CRIT, 10, 0.3, 0.15)))));

        // chance wraps only the spark particles and ifStorming wraps only lightning, so the two
        // gates are separate arguments to chain. The aura uses the matching storm-based Auras
        // helper.
        add(SwordDef.def("copper_sword", SwordTier.METAL, 3f, -2.4f)
                .power(SwordPower.chain(
                        Powers.chance(0.25f, Powers.particles(ParticleTypes.ELECTRIC_SPARK, 12, 0.3, 0.1)),
                        Powers.ifStorming(Powers.lightning())))
                .aura(Auras.buffInStorm(MobEffects.DAMAGE_BOOST, 0)));

        // gilded and thunder are the only glint entries whose rarity is below EPIC.
        add(SwordDef.def("gilded_sword", SwordTier.METAL, 2f, -2.0f)
                .rarity(Rarity.UNCOMMON).glint()
                .power(SwordPower.chain(
                        Powers.selfEffect(MobEffects.LUCK, 30, 0),
                        Powers.particles(GOLD_DUST, 10, 0.3, 0.05))));

        add(SwordDef.def("redstone_sword", SwordTier.METAL, 3f, -2.2f)
                .power(SwordPower.chain(
                        Powers.selfEffect(MobEffects.MOVEMENT_SPEED, 6, 0),
                        Powers.particles(RED_DUST, 12, 0.3, 0.05))));

        // lapis is the only entry whose ability is one selfBuff. shadow_sword combines two
        // selfBuff calls through Abilities.all.
        add(SwordDef.def("lapis_sword", SwordTier.METAL, 3f, -2.4f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.GLOWING, 10, 0),
                        Powers.particles(ParticleTypes.ENCHANT, 16, 0.4, 0.1)))
                .ability(300, Abilities.selfBuff(MobEffects.DIG_SPEED, 30, 1,
                        ParticleTypes.ENCHANT, SoundEvents.ENCHANTMENT_TABLE_USE)));

        add(SwordDef.def("quartz_sword", SwordTier.METAL, 4f, -2.5f)
                .power(SwordPower.chain(Powers.magic(3f),
                        Powers.particles(WHITE_DUST, 10, 0.3, 0.05))));

        // obsidian is the only UNCOMMON entry that calls fireproof. Its -3.2f is the lowest second
        // float in the catalogue.
        add(SwordDef.def("obsidian_sword", SwordTier.METAL, 6f, -3.2f)
                .rarity(Rarity.UNCOMMON).fireproof()
                .power(SwordPower.chain(
                        Powers.magic(2f),
                        Powers.shove(1.3, 0.35),
                        Powers.sound(SoundEvents.ANVIL_LAND, 0.6f, 1.4f))));

        // 60 is the largest first integer given to selfEffect; the others use 30, 10 and 6.
        add(SwordDef.def("emerald_sword", SwordTier.GEM, 4f, -2.3f)
                .rarity(Rarity.UNCOMMON)
                .power(SwordPower.chain(
                        Powers.selfEffect(MobEffects.HERO_OF_THE_VILLAGE, 60, 0),
                        Powers.effect(MobEffects.GLOWING, 8, 0),
                        Powers.particles(GREEN_DUST, 12, 0.3, 0.05))));

        // Abilities.beam is used only by amethyst, echo and soul. Its first two arguments are 14.0
        // and 6f here, 18.0 and 9f on echo, and 16.0 and 8f on soul.
        add(SwordDef.def("amethyst_sword", SwordTier.GEM, 4f, -2.3f)
                .rarity(Rarity.UNCOMMON)
                .power(SwordPower.chain(
                        Powers.magic(2f),
                        Powers.particles(PURPLE_DUST, 14, 0.3, 0.05),
                        Powers.sound(SoundEvents.AMETHYST_BLOCK_CHIME, 0.8f, 1.2f)))
                .ability(200, Abilities.beam(14.0, 6f, PURPLE_DUST,
                        SoundEvents.AMETHYST_BLOCK_CHIME)));

        // The water-breathing aura here is also half of water_sword's aura, which adds
        // DOLPHINS_GRACE through Auras.all.
        add(SwordDef.def("prismarine_sword", SwordTier.GEM, 4f, -2.4f)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.DIG_SLOWDOWN, 10, 1),
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 5, 0),
                        Powers.particles(CYAN_DUST, 12, 0.3, 0.05)))
                .aura(Auras.buffInWater(MobEffects.WATER_BREATHING, 0)));

        // Abilities.nova appears with 5.0, 6f here, 9.0, 8f on void, 10.0, 12f on nether_star and
        // 6.0, 8f inside rainbow's chaosRoll.
        add(SwordDef.def("crystal_sword", SwordTier.GEM, 5f, -2.4f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.magic(2f),
                        Powers.particles(ParticleTypes.END_ROD, 14, 0.3, 0.03)))
                .ability(220, Abilities.nova(5.0, 6f, ParticleTypes.END_ROD,
                        SoundEvents.AMETHYST_CLUSTER_BREAK)));

        add(SwordDef.def("echo_sword", SwordTier.GEM, 5f, -2.6f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.DARKNESS, 6, 0),
                        Powers.particles(ParticleTypes.SCULK_SOUL, 12, 0.3, 0.03)))
                .ability(260, Abilities.beam(18.0, 9f, ParticleTypes.SONIC_BOOM,
                        SoundEvents.WARDEN_SONIC_BOOM)));

        // drainSpeed takes 6 here and 10 on soul_sword, its only other user.
        add(SwordDef.def("sculk_sword", SwordTier.GEM, 5f, -2.7f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.DARKNESS, 10, 0),
                        Powers.drainSpeed(6),
                        Powers.particles(ParticleTypes.SCULK_CHARGE_POP, 14, 0.3, 0.05)))
                .ability(300, Abilities.veil(7.0, MobEffects.DARKNESS, 10, 0,
                        ParticleTypes.SCULK_SOUL, SoundEvents.SCULK_SHRIEKER_SHRIEK)));

        // fire_sword calls no abilityCost, so it keeps the builder's default. fireRing(3) is
        // reused by phoenix and rainbow, and elemental passes 4.
        add(SwordDef.def("fire_sword", SwordTier.ELEMENTAL, 3f, -2.4f)
                .rarity(Rarity.RARE).fireproof()
                .power(SwordPower.chain(
                        Powers.ignite(6),
                        Powers.particles(ParticleTypes.FLAME, 22, 0.4, 0.06)))
                .ability(200, Abilities.fireRing(3)));

        // abilityCost values in the catalogue range from 2 to 5, and 5 appears only on
        // elemental_sword. The meteor arguments 40.0, 1 recur inside chaos_sword's chaosRoll, and
        // star uses 48.0, 2.
        add(SwordDef.def("magma_sword", SwordTier.ELEMENTAL, 4f, -2.6f)
                .rarity(Rarity.RARE).fireproof()
                .power(SwordPower.chain(
                        Powers.ignite(8),
                        Powers.scorchEarth(1),
                        Powers.particles(ParticleTypes.LAVA, 12, 0.3, 0.05)))
                .ability(300, Abilities.meteor(40.0, 1)).abilityCost(3));

        // blaze is one of only two entries whose ability's first argument is 160. The other is
        // ender, and only wind's 100 is lower.
        add(SwordDef.def("blaze_sword", SwordTier.ELEMENTAL, 4f, -2.3f)
                .rarity(Rarity.RARE).fireproof()
                .power(SwordPower.chain(
                        Powers.ignite(5),
                        Powers.particles(ParticleTypes.SMALL_FLAME, 18, 0.4, 0.06)))
                .ability(160, Abilities.fireVolley(5, 0.25)).abilityCost(2));

        // elementalNova takes a radius-like double, a float, an effect with two integers, a
        // particle and a sound. frost, glacier, water and elemental all pass arguments in that
        // layout.
        add(SwordDef.def("frost_sword", SwordTier.ELEMENTAL, 3f, -2.4f)
                .rarity(Rarity.RARE)
                .power(Powers.freeze(6))
                .ability(220, Abilities.elementalNova(5.0, 5f, MobEffects.MOVEMENT_SLOWDOWN, 8, 2,
                        ParticleTypes.SNOWFLAKE, SoundEvents.GLASS_BREAK)));

        // Abilities.all takes abilities as arguments in the order listed, here frostWalk before
        // the nova. Any ordering between them at run time belongs to Abilities.all.
        add(SwordDef.def("glacier_sword", SwordTier.ELEMENTAL, 4f, -2.7f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.freeze(9),
                        Powers.magic(2f)))
                .ability(320, Abilities.all(
                        Abilities.frostWalk(4),
                        Abilities.elementalNova(6.0, 7f, MobEffects.MOVEMENT_SLOWDOWN, 10, 3,
                                ParticleTypes.SNOWFLAKE, SoundEvents.POWDER_SNOW_PLACE)))
                .abilityCost(2));

        // callLightning gets 48.0 here and 40.0 on rainbow and elemental.
        add(SwordDef.def("thunder_sword", SwordTier.ELEMENTAL, 4f, -2.5f)
                .rarity(Rarity.RARE).glint()
                .power(Powers.chance(0.3f, Powers.lightning()))
                .ability(280, Abilities.callLightning(48.0)).abilityCost(3));

        // windBurst's three numbers are 7.0, 1.6, 0.7 here and 7.0, 1.4, 0.6 inside rainbow's
        // chaosRoll.
        add(SwordDef.def("storm_sword", SwordTier.ELEMENTAL, 4f, -2.4f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.shove(0.9, 0.4),
                        Powers.effect(MobEffects.WIND_CHARGED, 6, 0),
                        Powers.particles(ParticleTypes.GUST, 8, 0.3, 0.05)))
                .ability(200, Abilities.windBurst(7.0, 1.6, 0.7)));

        // 100 is the smallest first argument to ability in the catalogue, and the largest is 500
        // on elemental.
        add(SwordDef.def("wind_sword", SwordTier.ELEMENTAL, 3f, -2.0f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.launch(0.5),
                        Powers.particles(ParticleTypes.CLOUD, 14, 0.3, 0.08)))
                .ability(100, Abilities.dash(1.8, ParticleTypes.CLOUD))
                .aura(Auras.buff(MobEffects.SLOW_FALLING, 0)));

        // Auras.all combines two auras the way Abilities.all combines abilities. Both of these
        // auras go through buffInWater.
        add(SwordDef.def("water_sword", SwordTier.ELEMENTAL, 3f, -2.3f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.drench(),
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 5, 1)))
                .ability(240, Abilities.elementalNova(5.0, 5f, MobEffects.MOVEMENT_SLOWDOWN, 6, 1,
                        ParticleTypes.SPLASH, SoundEvents.PLAYER_SPLASH))
                .aura(Auras.all(
                        Auras.buffInWater(MobEffects.WATER_BREATHING, 0),
                        Auras.buffInWater(MobEffects.DOLPHINS_GRACE, 0))));

        add(SwordDef.def("nature_sword", SwordTier.ELEMENTAL, 3f, -2.4f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.heal(3f),
                        Powers.effect(MobEffects.POISON, 5, 0),
                        Powers.particles(ParticleTypes.HAPPY_VILLAGER, 12, 0.4, 0.0)))
                .ability(240, Abilities.bloom(4)));

        // groundSlam is passed 6.0, 8f, 0.8 here, 6.0, 7f, 1.0 on gravity and 7.0, 10f, 1.2 inside
        // chaos.
        add(SwordDef.def("earth_sword", SwordTier.ELEMENTAL, 5f, -3.0f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 6, 2),
                        Powers.shove(0.5, 0.1),
                        Powers.blockDust(Blocks.DEEPSLATE, 16)))
                .ability(220, Abilities.groundSlam(6.0, 8f, 0.8)).abilityCost(2));

        // cloudAt takes a double, a particle, a float, an integer, and an effect with two
        // integers. poison passes 20.0, 3.5f, 220 and POISON 8, 1, while venom raises these to 4f,
        // 260 and POISON 12, 2 with the same 20.0.
        add(SwordDef.def("poison_sword", SwordTier.ELEMENTAL, 3f, -2.4f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.POISON, 10, 1),
                        Powers.particles(GREEN_DUST, 14, 0.3, 0.05)))
                .ability(280, Abilities.cloudAt(20.0, GREEN_DUST, 3.5f, 220, MobEffects.POISON, 8, 1)));

        // Both the power's particles and the cloud ability reuse the shared GREEN_DUST instance,
        // as poison_sword does.
        add(SwordDef.def("venom_sword", SwordTier.MYTHIC, 4f, -2.4f)
                .rarity(Rarity.RARE)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.POISON, 12, 2),
                        Powers.effect(MobEffects.WEAKNESS, 10, 1),
                        Powers.particles(GREEN_DUST, 16, 0.3, 0.05)))
                .ability(300, Abilities.cloudAt(20.0, GREEN_DUST, 4f, 260, MobEffects.POISON, 12, 2))
                .abilityCost(2));

        // witherDamage appears only on this entry. WITHER is passed with 10, 1 to both the power
        // and the veil.
        add(SwordDef.def("wither_sword", SwordTier.MYTHIC, 5f, -2.6f)
                .rarity(Rarity.EPIC).glint()
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.WITHER, 10, 1),
                        Powers.witherDamage(2f),
                        Powers.particles(BLACK_DUST, 18, 0.4, 0.03)))
                .ability(340, Abilities.veil(7.0, MobEffects.WITHER, 10, 1,
                        BLACK_DUST, SoundEvents.WITHER_SHOOT)).abilityCost(2));

        // SOUL_ESCAPE needs .value() because it is a holder rather than a plain SoundEvent, and
        // beam takes the same sound type the other entries pass directly.
        add(SwordDef.def("soul_sword", SwordTier.MYTHIC, 5f, -2.4f)
                .rarity(Rarity.EPIC)
                .power(SwordPower.chain(
                        Powers.drainSpeed(10),
                        Powers.particles(ParticleTypes.SOUL_FIRE_FLAME, 18, 0.4, 0.04)))
                .ability(240, Abilities.beam(16.0, 8f, ParticleTypes.SOUL,
                        SoundEvents.SOUL_ESCAPE.value())));

        // Both selfBuff calls inside Abilities.all share the duration-like 15, BLACK_DUST and
        // ENDERMAN_TELEPORT. They differ in effect and in the second integer, 0 versus 1.
        add(SwordDef.def("shadow_sword", SwordTier.MYTHIC, 5f, -2.2f)
                .rarity(Rarity.EPIC)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.BLINDNESS, 6, 0),
                        Powers.ifNight(Powers.magic(4f)),
                        Powers.particles(BLACK_DUST, 14, 0.3, 0.03)))
                .ability(360, Abilities.all(
                        Abilities.selfBuff(MobEffects.INVISIBILITY, 15, 0,
                                BLACK_DUST, SoundEvents.ENDERMAN_TELEPORT),
                        Abilities.selfBuff(MobEffects.MOVEMENT_SPEED, 15, 1,
                                BLACK_DUST, SoundEvents.ENDERMAN_TELEPORT))));

        // lifesteal receives 0.35f here. Other entries pass 0.5f, 0.4f, 0.8f and 0.25f. healPulse
        // is used here with 6f and on phoenix with 8f.
        add(SwordDef.def("blood_sword", SwordTier.MYTHIC, 5f, -2.4f)
                .rarity(Rarity.EPIC)
                .power(SwordPower.chain(
                        Powers.lifesteal(0.35f),
                        Powers.particles(RED_DUST, 16, 0.3, 0.05)))
                .ability(300, Abilities.healPulse(6f)));

        // vampire's aura is the only one tied to night through buffAtNight, matching the ifNight
        // wrapper in its power.
        add(SwordDef.def("vampire_sword", SwordTier.MYTHIC, 5f, -2.3f)
                .rarity(Rarity.EPIC)
                .power(SwordPower.chain(
                        Powers.lifesteal(0.5f),
                        Powers.ifNight(Powers.magic(3f)),
                        Powers.particles(RED_DUST, 14, 0.3, 0.05)))
                .aura(Auras.buffAtNight(MobEffects.NIGHT_VISION, 0)));

        // fireball(1) is used only by ghast_sword.
        add(SwordDef.def("ghast_sword", SwordTier.MYTHIC, 4f, -2.5f)
                .rarity(Rarity.RARE).fireproof()
                .power(SwordPower.chain(
                        Powers.ignite(5),
                        Powers.particles(ParticleTypes.LARGE_SMOKE, 14, 0.4, 0.03)))
                .ability(240, Abilities.fireball(1)).abilityCost(3));

        // blinkTarget inside chance appears here with 0.35f and 7.0, on ender with 0.4f and 9.0,
        // and on cosmic with 0.3f and 5.0. The blink ability's range grows from 24.0 here to 32.0
        // on ender.
        add(SwordDef.def("warped_sword", SwordTier.MYTHIC, 4f, -2.4f)
                .rarity(Rarity.RARE).fireproof()
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.CONFUSION, 10, 0),
                        Powers.chance(0.35f, Powers.blinkTarget(7.0)),
                        Powers.particles(CYAN_DUST, 14, 0.3, 0.05)))
                .ability(200, Abilities.blink(24.0, CYAN_DUST)));

        add(SwordDef.def("ender_sword", SwordTier.MYTHIC, 5f, -2.3f)
                .rarity(Rarity.EPIC)
                .power(SwordPower.chain(
                        Powers.chance(0.4f, Powers.blinkTarget(9.0)),
                        Powers.particles(ParticleTypes.PORTAL, 20, 0.4, 0.1)))
                .ability(160, Abilities.blink(32.0, ParticleTypes.PORTAL)));

        // void is an ASCENDED entry placed between MYTHIC ones, and shulker after it is MYTHIC
        // again. Because ALL keeps registration order, the list is not grouped strictly by tier.
        add(SwordDef.def("void_sword", SwordTier.ASCENDED, 5f, -2.5f)
                .rarity(Rarity.EPIC).glint()
                .power(SwordPower.chain(
                        Powers.magic(5f),
                        Powers.effect(MobEffects.BLINDNESS, 5, 0),
                        Powers.particles(ParticleTypes.REVERSE_PORTAL, 20, 0.4, 0.06)))
                .ability(320, Abilities.all(
                        Abilities.pullIn(9.0, 0.7),
                        Abilities.nova(9.0, 8f, ParticleTypes.REVERSE_PORTAL,
                                SoundEvents.ENDER_EYE_DEATH))).abilityCost(2));

        // The veil repeats the power's LEVITATION with 6, 0 instead of the power's 5, 0, and both
        // use PURPLE_DUST.
        add(SwordDef.def("shulker_sword", SwordTier.MYTHIC, 4f, -2.5f)
                .rarity(Rarity.EPIC)
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.LEVITATION, 5, 0),
                        Powers.particles(PURPLE_DUST, 14, 0.3, 0.05)))
                .ability(280, Abilities.veil(6.0, MobEffects.LEVITATION, 6, 0,
                        PURPLE_DUST, SoundEvents.SHULKER_SHOOT)));

        // The particle count of 40 is the highest passed to Powers.particles in the catalogue.
        // lingeringCloud uses the cloudAt argument layout without the leading double.
        add(SwordDef.def("dragon_sword", SwordTier.ASCENDED, 4f, -2.6f)
                .rarity(Rarity.EPIC).glint().fireproof()
                .power(SwordPower.chain(
                        Powers.dragonDamage(4f),
                        Powers.particles(ParticleTypes.DRAGON_BREATH, 40, 0.6, 0.12),
                        Powers.lingeringCloud(ParticleTypes.DRAGON_BREATH, 3f, 200, MobEffects.WITHER, 6, 1),
                        Powers.sound(SoundEvents.ENDER_DRAGON_GROWL, 0.7f, 1.6f)))
                .ability(360, Abilities.cloudAt(24.0, ParticleTypes.DRAGON_BREATH, 5f, 320,
                        MobEffects.WITHER, 10, 2)).abilityCost(3));

        // The chain of calls here runs ability, then aura, then abilityCost. Other entries call
        // aura or abilityCost in other orders, since each returns the builder.
        add(SwordDef.def("phoenix_sword", SwordTier.ASCENDED, 5f, -2.4f)
                .rarity(Rarity.EPIC).glint().fireproof()
                .power(SwordPower.chain(
                        Powers.ignite(12),
                        Powers.heal(4f),
                        Powers.particles(ParticleTypes.FLAME, 30, 0.5, 0.1)))
                .ability(400, Abilities.all(
                        Abilities.healPulse(8f),
                        Abilities.fireRing(3))).aura(Auras.buff(MobEffects.FIRE_RESISTANCE, 0))
                .abilityCost(2));

        // abilityCost(4) here is the only use of 4.
        add(SwordDef.def("star_sword", SwordTier.ASCENDED, 5f, -2.5f)
                .rarity(Rarity.EPIC).glint()
                .power(SwordPower.chain(Powers.magic(3f),
                        Powers.particles(ParticleTypes.END_ROD, 24, 0.4, 0.04)))
                .ability(400, Abilities.meteor(48.0, 2)).abilityCost(4));

        // swapPlaces receives 24.0 here and 20.0 inside chaos_sword's chaosRoll.
        add(SwordDef.def("cosmic_sword", SwordTier.ASCENDED, 6f, -2.6f)
                .rarity(Rarity.EPIC).glint()
                .power(SwordPower.chain(
                        Powers.magic(4f),
                        Powers.chance(0.3f, Powers.blinkTarget(5.0)),
                        Powers.particles(ParticleTypes.PORTAL, 30, 0.5, 0.12)))
                .ability(320, Abilities.swapPlaces(24.0)).abilityCost(2));

        // 480 is the second-largest first argument to ability, after elemental's 500. timeStop
        // uses 9.0, 10 here and 7.0, 6 in chaos.
        add(SwordDef.def("time_sword", SwordTier.ASCENDED, 5f, -2.4f)
                .rarity(Rarity.EPIC).glint()
                .power(SwordPower.chain(
                        Powers.effect(MobEffects.MOVEMENT_SLOWDOWN, 8, 3),
                        Powers.effect(MobEffects.DIG_SLOWDOWN, 8, 2),
                        Powers.particles(ParticleTypes.END_ROD, 16, 0.3, 0.02)))
                .ability(480, Abilities.timeStop(9.0, 10)).abilityCost(3));

        // Powers.vortex takes 6.0, 0.5 here and 7.0, 0.7 on chaos. pullIn takes 11.0, 0.9 here and
        // 9.0, 0.7 on void.
        add(SwordDef.def("gravity_sword", SwordTier.ASCENDED, 5f, -2.8f)
                .rarity(Rarity.EPIC).glint()
                .power(SwordPower.chain(
                        Powers.vortex(6.0, 0.5),
                        Powers.launch(0.4),
                        Powers.particles(BLACK_DUST, 20, 0.4, 0.05)))
                .ability(340, Abilities.all(
                        Abilities.pullIn(11.0, 0.9),
                        Abilities.groundSlam(6.0, 7f, 1.0))).abilityCost(2));

        // Powers.splash is used only by nether_star, and its nova's 12f is the highest float given
        // to nova.
        add(SwordDef.def("nether_star_sword", SwordTier.ASCENDED, 5f, -2.6f)
                .rarity(Rarity.EPIC).glint().fireproof()
                .power(SwordPower.chain(
                        Powers.splash(4.0, MobEffects.WITHER, 8, 1),
                        Powers.particles(WHITE_DUST, 24, 0.4, 0.05)))
                .ability(420, Abilities.nova(10.0, 12f, WHITE_DUST, SoundEvents.WITHER_SPAWN))
                .abilityCost(3));

        // oneOf receives eight complete powers and chaosRoll five complete abilities. How one is
        // chosen lives in those helpers, not here.
        add(SwordDef.def("rainbow_sword", SwordTier.ASCENDED, 5f, -2.3f)
                .rarity(Rarity.EPIC).glint()
                .power(Powers.oneOf(
                        Powers.ignite(6),
                        Powers.freeze(6),
                        Powers.lightning(),
                        Powers.effect(MobEffects.POISON, 8, 1),
                        Powers.effect(MobEffects.LEVITATION, 4, 0),
                        Powers.magic(5f),
                        Powers.blinkTarget(6.0),
                        Powers.lifesteal(0.4f)))
                .ability(240, Abilities.chaosRoll(
                        Abilities.nova(6.0, 8f, PINK_DUST, SoundEvents.FIREWORK_ROCKET_BLAST),
                        Abilities.windBurst(7.0, 1.4, 0.6),
                        Abilities.fireRing(3),
                        Abilities.callLightning(40.0),
                        Abilities.bloom(4))));

        // Ten powers go to oneOf, and magic(9f) and magic(1f) are listed as separate options.
        add(SwordDef.def("chaos_sword", SwordTier.ASCENDED, 6f, -2.5f)
                .rarity(Rarity.EPIC).glint().fireproof()
                .power(Powers.oneOf(
                        Powers.magic(9f),
                        Powers.magic(1f),
                        Powers.lightning(),
                        Powers.blinkTarget(12.0),
                        Powers.effect(MobEffects.WITHER, 10, 2),
                        Powers.effect(MobEffects.LEVITATION, 6, 1),
                        Powers.vortex(7.0, 0.7),
                        Powers.ignite(15),
                        Powers.freeze(10),
                        Powers.lifesteal(0.8f)))
                .ability(300, Abilities.chaosRoll(
                        Abilities.meteor(40.0, 1),
                        Abilities.timeStop(7.0, 6),
                        Abilities.swapPlaces(20.0),
                        Abilities.groundSlam(7.0, 10f, 1.2),
                        Abilities.veil(8.0, MobEffects.CONFUSION, 12, 0,
                                PINK_DUST, SoundEvents.ENDERMAN_SCREAM))).abilityCost(2));

        // The chain holds seven parts, including two particles calls. The ability's first argument
        // of 500 and abilityCost(5) are the highest values of each in the catalogue.
        add(SwordDef.def("elemental_sword", SwordTier.ASCENDED, 6f, -2.4f)
                .rarity(Rarity.EPIC).glint().fireproof()
                .power(SwordPower.chain(
                        Powers.magic(5f),
                        Powers.ignite(8),
                        Powers.effect(MobEffects.WITHER, 8, 1),
                        Powers.chance(0.4f, Powers.lightning()),
                        Powers.lifesteal(0.25f),
                        Powers.particles(ParticleTypes.DRAGON_BREATH, 30, 0.5, 0.1),
                        Powers.particles(ParticleTypes.ELECTRIC_SPARK, 16, 0.4, 0.1)))
                .ability(500, Abilities.all(
                        Abilities.elementalNova(9.0, 14f, MobEffects.WITHER, 10, 1,
                                ParticleTypes.DRAGON_BREATH, SoundEvents.ENDER_DRAGON_GROWL),
                        Abilities.callLightning(40.0),
                        Abilities.fireRing(4)))
                .aura(Auras.buff(MobEffects.FIRE_RESISTANCE, 0)).abilityCost(5));

        // ALL is assigned last so that every add above has already filled ENTRIES.
        // Collections.unmodifiableList gives a read-only view backed by ENTRIES, so callers keep
        // the registration order, and any write through ALL throws UnsupportedOperationException.
        ALL = Collections.unmodifiableList(ENTRIES);
    }

    /**
     * add builds each definition immediately rather than storing builders, so every SwordDef
     * exists before ALL is published. It does not check for a repeated id, which leaves uniqueness
     * to the literals above. An exception from build escapes the static initializer, so the JVM
     * throws ExceptionInInitializerError and the class cannot be used.
     */
    private static void add(SwordDef.Builder builder) {
        ENTRIES.add(builder.build());
    }

    /**
     * The constructor is private and empty so the class cannot be instantiated from outside;
     * everything it offers is static.
     */
    private Swords() {
    }
}
