/*
 * Loads the mod once through ModLoader, then checks that the item registry, the ModItems lookup
 * and the creative tab all agree with the order of Swords.ALL. catalogue() resolves each
 * definition through ModItems.get, which gives one reference list that both the registration test
 * and the tab test compare against.
 */
package net.valreren.elementalswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.valreren.elementalswords.registry.ModCreativeTabs;
import net.valreren.elementalswords.registry.ModItems;
import net.valreren.elementalswords.sword.ElementalSwordItem;
import net.valreren.elementalswords.sword.SwordDef;
import net.valreren.elementalswords.sword.Swords;

/** Jobs 1 to 3: loading the mod through the bus, looking swords up, and the creative tab. */
class ModLoadingTest {

    /**
     * BeforeAll on a static method runs loading once for the class before any test, so every test
     * reads the registry that this one load filled.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(ElementalSwords.class.getName());
    }

    private static List<Item> catalogue() {
        return Swords.ALL.stream().<Item>map(def -> ModItems.get(def.id())).toList();
    }

    @Test
    void loading_registers_every_sword_under_its_id_in_catalogue_order() {
        List<ResourceLocation> expected = Swords.ALL.stream().map(def -> ElementalSwords.id(def.id())).toList();
        // Pins the catalogue size, so adding or removing a sword means changing this number.
        assertEquals(62, expected.size());
        assertEquals(ResourceLocation.fromNamespaceAndPath("elementalswords", "fire_sword"), ElementalSwords.id("fire_sword"));
        // Filtering the registry keys to the mod's namespace and comparing them as a list checks
        // order as well as membership: the keys must come out in catalogue order and include
        // nothing else from the mod.
        assertEquals(expected, BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> id.getNamespace().equals(ElementalSwords.MOD_ID)).toList());
        assertEquals(expected, ModItems.swords().stream().map(DeferredHolder::getId).toList());
        for (SwordDef def : Swords.ALL) {
            // The cast fails if a registered entry is not an ElementalSwordItem. assertSame then
            // requires the very same definition object and the very same item instance, not merely
            // equal copies.
            ElementalSwordItem item = (ElementalSwordItem) BuiltInRegistries.ITEM.get(ElementalSwords.id(def.id()));
            assertSame(def, item.def());
            assertSame(item, ModItems.get(def.id()));
        }
        assertEquals(catalogue(), ModItems.swords().stream().map(DeferredHolder::get).toList());
    }

    @Test
    void an_unknown_id_throws() {
        // An id that is not in the catalogue must throw rather than return null, and the message
        // must name the id exactly as checked below.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ModItems.get("stick"));
        assertEquals("No sword registered under id stick", e.getMessage());
    }

    @Test
    void the_tab_comes_after_combat_with_the_dragon_icon_and_lists_every_sword_in_order() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ElementalSwords.id("main"));
        assertSame(tab, ModCreativeTabs.MAIN.get());
        assertEquals("Elemental Swords", tab.getDisplayName().getString());
        assertSame(ModItems.get("dragon_sword"), tab.getIconItem().getItem());
        // A tab list containing only COMBAT places this tab directly after the combat tab.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertEquals(catalogue(), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }
}
