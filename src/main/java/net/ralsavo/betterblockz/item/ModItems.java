/*
 * Registers the mod's items in one deferred item register under the "betterblockz" namespace. Each
 * field holds a lazy handle, and its supplier builds the item only when the register fires.
 * register(IEventBus) must be called with the mod's event bus for any of these items to exist.
 * Tool items are built from the custom item classes with a stack size of one, the placeholders are
 * plain items, and the last entry builds its item from four of the earlier handles.
 */
package net.ralsavo.betterblockz.item;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.betterblockz.item.custom.BlockReplacerItem;
import net.ralsavo.betterblockz.item.custom.CobbleCrafterItem;
import net.ralsavo.betterblockz.item.custom.ColorChangerItem;
import net.ralsavo.betterblockz.item.custom.MetaWandItem;
import net.ralsavo.betterblockz.item.custom.OmniSpadeItem;
import net.ralsavo.betterblockz.item.custom.ShowcaseWandItem;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("betterblockz");

    public static final DeferredItem<Item> OMNI_SPADE = ITEMS.register("omni_spade", () -> new OmniSpadeItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> COLOR_CHANGER = ITEMS.register("color_changer", () -> new ColorChangerItem(new Item.Properties().stacksTo(1)));
    /**
     * Unlike the other custom items, this one has no stacksTo(1), so it keeps the default stack
     * size.
     */
    public static final DeferredItem<Item> COBBLE_CRAFTER = ITEMS.register("cobble_crafter", () -> new CobbleCrafterItem(new Item.Properties()));
    public static final DeferredItem<Item> BLOCK_REPLACER = ITEMS.register("block_replacer", () -> new BlockReplacerItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SHOWCASE_WAND = ITEMS.register("showcase_wand", () -> new ShowcaseWandItem(new Item.Properties().stacksTo(1)));
    // No behaviour for these is in the mod yet, so they are plain items with their models,
    // names and recipes.
    public static final DeferredItem<Item> AUTO_PLACER = ITEMS.registerSimpleItem("auto_placer");
    public static final DeferredItem<Item> BLOCK_EXTEND = ITEMS.registerSimpleItem("block_extend");
    public static final DeferredItem<Item> CHECKERED_SPADE = ITEMS.registerSimpleItem("checkered_spade");
    public static final DeferredItem<Item> BLOCK_DISCONNECT = ITEMS.registerSimpleItem("block_disconnect");
    public static final DeferredItem<Item> BLOCK_RANDOMIZER = ITEMS.registerSimpleItem("block_randomizer");
    public static final DeferredItem<Item> BETTER_BUILDER = ITEMS.registerSimpleItem("better_builder");
    public static final DeferredItem<Item> CHECKERED_BUILDER = ITEMS.registerSimpleItem("checkered_builder");
    // The four wands its recipe combines, in the order the drop key cycles them.
    public static final DeferredItem<Item> META_WAND = ITEMS.register("meta_wand", () -> new MetaWandItem(
            List.of(AUTO_PLACER.get(), BLOCK_REPLACER.get(), OMNI_SPADE.get(), BLOCK_EXTEND.get()),
            new Item.Properties().stacksTo(1)));


    /**
     * This must be called with the mod event bus. Until the register event has fired, the handles
     * above hold no item, and that includes the four handles whose get() META_WAND's supplier
     * reads.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
