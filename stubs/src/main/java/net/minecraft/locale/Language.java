// Stand-in for the host (Minecraft): the loaded translation table (en_us), keys to text.
package net.minecraft.locale;

import java.util.LinkedHashMap;
import java.util.Map;

public class Language {
    private static volatile Language instance = new Language(Map.of());

    private final Map<String, String> table;

    private Language(Map<String, String> table) {
        this.table = Map.copyOf(table);
    }

    public static Language getInstance() {
        return instance;
    }

    /** Host-side: replaces the table, e.g. with a generated en_us.json. */
    public static void load(Map<String, String> table) {
        instance = new Language(new LinkedHashMap<>(table));
    }

    public boolean has(String key) {
        return table.containsKey(key);
    }

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public String getOrDefault(String key, String fallback) {
        return table.getOrDefault(key, fallback);
    }
}
