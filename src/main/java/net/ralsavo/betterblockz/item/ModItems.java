package net.ralsavo.betterblockz.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("betterblockz");


    public static void register(IEventBus eventBus) {
        // This must be called during mod construction, so the deferred items are registered before
        // the registry event fires.
        ITEMS.register(eventBus);
    }
}
