// Stand-in for the host (NeoForge): a model being generated: its parent and its textures.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ResourceLocation parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * NeoForge asserts that the parent model exists before taking it; this stub takes any location
     * unchecked.
     */
    public T parent(ModelFile parent) {
        this.parent = parent.getLocation();
        return self();
    }

    /**
     * NeoForge rejects a texture that no known resource pack holds; this stub stores any location.
     */
    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return self();
    }

    /** Host-side: the model file's JSON. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) {
            json.addProperty("parent", parent.toString());
        }
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach((key, texture) -> texturesJson.addProperty(key, texture.toString()));
            json.add("textures", texturesJson);
        }
        return json;
    }
}
