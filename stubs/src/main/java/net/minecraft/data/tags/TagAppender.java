// Stand-in for the host (Minecraft): adds entries to one tag being generated.
package net.minecraft.data.tags;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class TagAppender<E, T> {
    private final Set<ResourceLocation> values;
    private final Function<E, ResourceLocation> ids;

    /** Host-side: {@code values} is the tag's entry list, {@code ids} names an element by its registry id. */
    public TagAppender(Set<ResourceLocation> values, Function<E, ResourceLocation> ids) {
        this.values = values;
        this.ids = ids;
    }

    public TagAppender<E, T> add(E element) {
        values.add(ids.apply(element));
        return this;
    }
}
