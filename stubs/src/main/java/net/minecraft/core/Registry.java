// Stand-in for the host (Minecraft): a registry of entries by id; iteration follows registration order.
package net.minecraft.core;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable
    ResourceLocation getKey(T value);

    @Nullable
    T get(ResourceLocation id);

    Set<ResourceLocation> keySet();

    boolean containsKey(ResourceLocation id);

    /** Host-side: adds an entry; an id may be used once. */
    T register(ResourceLocation id, T value);

    /** Host-side: the number of entries. */
    int size();
}
