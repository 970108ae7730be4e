/*
 * Registers one sword item per catalogue entry while the class initialises and keeps the resulting
 * holders in a map keyed by id. The map feeds both the creative tab's listing and lookups by id; a
 * holder yields its item only after the item registry has fired.
 */
package net.valreren.elementalswords.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.elementalswords.ElementalSwords;
import net.valreren.elementalswords.sword.ElementalSwordItem;
import net.valreren.elementalswords.sword.SwordDef;
import net.valreren.elementalswords.sword.Swords;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, ElementalSwords.MOD_ID);

    /** id → entry, in catalogue order, for the creative tab and lookups by id. */
    private static final Map<String, DeferredHolder<Item, ElementalSwordItem>> SWORDS = new LinkedHashMap<>();

    static {
        for (SwordDef def : Swords.ALL) {
            // Each supplier captures its own def, so every item is built against its own catalogue
            // entry when the registry calls it.
            SWORDS.put(def.id(), ITEMS.register(def.id(), () -> new ElementalSwordItem(def)));
        }
    }

    public static Collection<DeferredHolder<Item, ElementalSwordItem>> swords() {
        // Returns the map's live values view in insertion order, not a copy.
        return SWORDS.values();
    }

    /**
     * An unknown id throws instead of returning null, e.g. get("fire_sword") resolves that holder
     * while a misspelled id fails straight away.
     */
    public static ElementalSwordItem get(String id) {
        DeferredHolder<Item, ElementalSwordItem> holder = SWORDS.get(id);
        if (holder == null) {
            throw new IllegalArgumentException("No sword registered under id " + id);
        }
        return holder.get();
    }

    private ModItems() {}
}
