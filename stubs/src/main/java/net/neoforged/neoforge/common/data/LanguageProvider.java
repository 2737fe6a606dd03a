// Stand-in for the host (NeoForge): collects translations and writes assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final String locale;
    private final Map<String, String> data = new LinkedHashMap<>();

    public LanguageProvider(PackOutput output, String modId, String locale) {
        this.output = output;
        this.modId = modId;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    /** A key may be given once: a second value for it is a fault in the provider. */
    public void add(String key, String value) {
        if (data.containsKey(key)) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
        data.put(key, value);
    }

    public void add(Block block, String name) {
        add(block.getDescriptionId(), name);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        data.clear();
        addTranslations();
        if (!data.isEmpty()) {
            JsonObject json = new JsonObject();
            data.forEach(json::addProperty);
            // The future from saveStable is dropped and a completed one is returned below, whereas
            // NeoForge returns the save future so the data run waits for the write.
            DataProvider.saveStable(cache, json, output.getOutputFolder()
                    .resolve("assets/" + modId + "/lang/" + locale + ".json"));
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Languages: " + locale + " for " + modId;
    }
}
