package net.ralsavo.betterblockz;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.item.ModItems;

/**
 * Registers one creative tab holding every variant block followed by every non-block item from
 * ModItems.
 */
public class ModCreativeTabs {
    // 1. Define the registry for creative tabs
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "betterblockz");

    // 2. Register your specific tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TABS.register("betterblockz_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.betterblockz")) // Localization key
                    .icon(() -> new ItemStack(ModBlocks.BLOCKZ_CORE.get())) // What the tab looks like
                    .displayItems((parameters, output) -> {
                        // Add all your variant blocks here
                        ModBlocks.VARIANTS.forEach((family, blocks) -> {
                            // Variant blocks are added straight from VARIANTS, so their block
                            // items must not be added again below.
                            for (var block : blocks) output.accept(block.get());
                        });

                        // Add other items that are NOT block items here
                        ModItems.ITEMS.getEntries().forEach(itemHolder -> {
                            // Skipping BlockItem avoids listing a block twice, since variant
                            // blocks were already accepted above.
                            if (!(itemHolder.get() instanceof BlockItem)) {
                                output.accept(itemHolder.get());
                            }
                        });
                    })
                    .build());

    // 3. Helper to link it to the mod's event bus
    public static void register(IEventBus eventBus) {
        // Must run on the mod event bus during construction, before registries freeze, or MAIN_TAB
        // never resolves.
        TABS.register(eventBus);
    }
}
