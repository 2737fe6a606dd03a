// Stand-in for the host (Minecraft): collects tags of one registry and writes data/<ns>/tags/<kind>/<path>.json.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    /** The tags a provider made, readable by another provider once this one has run. */
    public interface TagLookup<T> {
        /** The entry ids of the tag, or null when this provider made no such tag. */
        @Nullable
        List<ResourceLocation> values(TagKey<T> tag);
    }

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String modId;
    private final Registry<T> registry;
    private final String kind;
    private final Map<ResourceLocation, Set<ResourceLocation>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    /** Host-side: {@code kind} is the folder under tags/ ("block", "item"). */
    protected TagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                           Registry<T> registry, String kind) {
        this.output = output;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.registry = registry;
        this.kind = kind;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T, T> tag(TagKey<T> tag) {
        Set<ResourceLocation> values = builders.computeIfAbsent(tag.location(), k -> new LinkedHashSet<>());
        return new TagAppender<>(values, this::idOf);
    }

    /** Completes when this provider has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contents;
    }

    private ResourceLocation idOf(T element) {
        ResourceLocation id = registry.getKey(element);
        if (id == null) {
            throw new IllegalStateException("Unregistered " + kind + " " + element + " added to a tag of " + modId);
        }
        return id;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        builders.clear();
        // Unlike the real provider, which waits for the lookup asynchronously, this stub blocks on
        // join() until the lookup is ready.
        addTags(lookupProvider.join());
        builders.forEach((tagId, values) -> {
            JsonArray array = new JsonArray();
            values.forEach(id -> array.add(id.toString()));
            JsonObject json = new JsonObject();
            json.add("values", array);
            DataProvider.saveStable(cache, json, output.getOutputFolder()
                    .resolve("data/" + tagId.getNamespace() + "/tags/" + kind + "/" + tagId.getPath() + ".json"));
        });
        Map<ResourceLocation, List<ResourceLocation>> made = new LinkedHashMap<>();
        builders.forEach((tagId, values) -> made.put(tagId, List.copyOf(values)));
        contents.complete(tag -> made.get(tag.location()));
        // The real run returns a future that finishes when the tag files are written; this stub
        // writes them before returning and hands back a future that is already complete.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Tags for " + kind + " of " + modId;
    }
}
