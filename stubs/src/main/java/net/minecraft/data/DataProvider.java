// Stand-in for the host (Minecraft): one generator of resource files, run by the DataGenerator.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    /** Pretty-printed, and no HTML escaping: blockstate keys hold '=' and lang values hold '<'. */
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /** Host-side: writes one JSON file through the output. */
    static void saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            // Keys keep insertion order; Minecraft's writer sorts them.
            output.writeIfNeeded(path, (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't save " + path, e);
        }
    }
}
