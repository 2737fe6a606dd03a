// Stand-in for the host (NeoForge): a block's blockstate file as "variants" keyed by property values.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block block;
    private final String blockName;
    private final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block block, String blockName) {
        this.block = block;
        this.blockName = blockName;
    }

    /** One variant per possible state, keyed "prop=value,..." with the properties sorted by name. */
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            setModels(variantKey(state), mapper.apply(state));
        }
        return this;
    }

    /** Host-side: a state given models twice is a fault in the provider. */
    void setModels(String key, ConfiguredModel[] models) {
        if (models == null || models.length == 0) {
            throw new IllegalStateException("No models given for state [" + key + "] of " + blockName);
        }
        if (variants.containsKey(key)) {
            throw new IllegalStateException("Models already set for state [" + key + "] of " + blockName);
        }
        variants.put(key, models);
    }

    static String variantKey(BlockState state) {
        List<Map.Entry<Property<?>, Comparable<?>>> values = new ArrayList<>(state.getValues().entrySet());
        values.sort(Comparator.comparing(e -> e.getKey().getName()));
        StringBuilder key = new StringBuilder();
        for (Map.Entry<Property<?>, Comparable<?>> e : values) {
            if (key.length() > 0) {
                key.append(',');
            }
            key.append(e.getKey().getName()).append('=').append(valueName(e.getKey(), e.getValue()));
        }
        return key.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    /** Host-side: the blockstate file's JSON. */
    JsonObject toJson() {
        JsonObject variantsJson = new JsonObject();
        variants.forEach((key, models) -> {
            if (models.length == 1) {
                variantsJson.add(key, models[0].toJson());
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : models) {
                    array.add(model.toJson());
                }
                variantsJson.add(key, array);
            }
        });
        JsonObject json = new JsonObject();
        json.add("variants", variantsJson);
        return json;
    }
}
