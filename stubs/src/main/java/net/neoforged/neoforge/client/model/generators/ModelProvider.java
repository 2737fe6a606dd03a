// Stand-in for the host (NeoForge): collects models of one folder and writes assets/<ns>/models/<path>.json.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String folder;
    private final Function<ResourceLocation, T> factory;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    /** Host-side: {@code folder} ("block", "item") is where bare model names go. */
    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    protected abstract void registerModels();

    /**
     * The model of that name, made on first use: "name" is {@code <modid>:<folder>/name}, a name with a
     * folder ("block/name") keeps it, and "ns:..." names its namespace.
     */
    T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? ResourceLocation.parse(path)
                : ResourceLocation.fromNamespaceAndPath(modid, path);
        if (!loc.getPath().contains("/")) {
            loc = ResourceLocation.fromNamespaceAndPath(loc.getNamespace(), folder + "/" + loc.getPath());
        }
        return generatedModels.computeIfAbsent(loc, factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // Unlike NeoForge, the parent is not checked to exist.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    /** A parent without a namespace is one of the game's models. */
    public T withExistingParent(String name, String parent) {
        return withExistingParent(name, parent.contains(":") ? ResourceLocation.parse(parent) : mcLoc(parent));
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, mcLoc("block/cube_all")).texture("all", texture);
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    /** Host-side: forgets the models made so far. */
    void clear() {
        generatedModels.clear();
    }

    /** Host-side: writes every model made so far. */
    void writeAll(CachedOutput cache) {
        generatedModels.forEach((loc, model) -> DataProvider.saveStable(cache, model.toJson(), output.getOutputFolder()
                .resolve("assets/" + loc.getNamespace() + "/models/" + loc.getPath() + ".json")));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        clear();
        registerModels();
        writeAll(cache);
        // The write futures are dropped here, unlike NeoForge, which returns them joined.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Models (" + folder + ") for " + modid;
    }
}
