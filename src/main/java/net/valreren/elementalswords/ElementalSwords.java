/*
 * Attaches the mod's item and creative-tab deferred registers to the mod event bus when the mod is
 * constructed, so every catalogue sword and its tab are created when registration fires.
 */
package net.valreren.elementalswords;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.valreren.elementalswords.registry.ModCreativeTabs;
import net.valreren.elementalswords.registry.ModItems;

/**
 * Mod entry point: registers the sword items and the creative tab.
 */
@Mod(ElementalSwords.MOD_ID)
public class ElementalSwords {

    public static final String MOD_ID = "elementalswords";

    public ElementalSwords(IEventBus modBus, ModContainer container) {
        // Reading ModItems.ITEMS loads ModItems, whose static block queues one registration per
        // catalogue entry before the register is attached.
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
    }

    /**
     * Builds an id in the mod's namespace, e.g. id("fire_sword") gives elementalswords:fire_sword.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
