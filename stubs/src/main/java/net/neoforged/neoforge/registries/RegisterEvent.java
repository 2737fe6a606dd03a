// Stand-in for the host (NeoForge): fired on the mod bus once per registry, when its entries get registered.
package net.neoforged.neoforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    /** The order the host fires the events in. */
    public static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(Registries.SOUND_EVENT,
            Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB);

    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;

    /** Host-side. */
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    public Registry<?> getRegistry() {
        return registry;
    }

    /** Host-side: fires RegisterEvent on the mod bus for each built-in registry, in ORDER. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void postAll(IEventBus modBus) {
        // Only these five registries get an event here, whereas NeoForge fires one for every
        // registry, modded ones included.
        for (ResourceKey<? extends Registry<?>> key : ORDER) {
            modBus.post(new RegisterEvent(key, BuiltInRegistries.byKey((ResourceKey) key)));
        }
    }
}
