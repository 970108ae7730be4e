/*
 * Puts one creative tab into a deferred register that the entry point attaches to the mod bus. The
 * tab follows the vanilla combat tab, shows the dragon sword as its icon and lists the registered
 * swords in catalogue order.
 */
package net.valreren.elementalswords.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.elementalswords.ElementalSwords;

/** One tab listing every sword in catalogue order. */
public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ElementalSwords.MOD_ID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + ElementalSwords.MOD_ID))
                    .icon(() -> new ItemStack(ModItems.get("dragon_sword")))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .displayItems((parameters, output) ->
                            ModItems.swords().forEach(sword -> output.accept(sword.get())))
                    .build());

    private ModCreativeTabs() {}
}
