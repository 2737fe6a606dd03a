// Stand-in for the host (Minecraft): access to registries during data generation.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    /** Looks registries up by key. */
    interface Provider {
        /** Host-side: the registry a key names. */
        <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> registryKey);

        /** Host-side: a provider over the built-in registries. */
        static Provider builtIn() {
            return new Provider() {
                @Override
                public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> registryKey) {
                    return Optional.ofNullable(BuiltInRegistries.byKey(registryKey));
                }
            };
        }
    }
}
