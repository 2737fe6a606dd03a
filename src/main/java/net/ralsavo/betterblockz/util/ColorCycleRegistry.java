package net.ralsavo.betterblockz.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Each coloured vanilla item mapped to the same item in the next colour, in SetColor order and
 * wrapping from pink back to white, so the Variant Shuffler can step dropped items.
 */
public class ColorCycleRegistry {
    /**
     * These are read from the item registry when the class first loads, so the class must not be
     * touched before vanilla items exist.
     */
    public static final Map<Item, Item> WOOL_CYCLE = cycle("wool");
    public static final Map<Item, Item> GLASS_CYCLE = cycle("stained_glass");
    public static final Map<Item, Item> TERRACOTTA_CYCLE = cycle("terracotta");

    private static Map<Item, Item> cycle(String suffix) {
        ModColorSets.SetColor[] colors = ModColorSets.SetColor.values();
        Map<Item, Item> cycle = new HashMap<>();
        for (int i = 0; i < colors.length; i++) {
            // The wrap uses (i + 1) % 16: white wool maps to light gray wool, and pink (15) maps
            // back to white (0).
            cycle.put(item(colors[i], suffix), item(colors[(i + 1) % colors.length], suffix));
        }
        return cycle;
    }

    private static Item item(ModColorSets.SetColor color, String suffix) {
        // This builds vanilla ids such as "light_gray_stained_glass" from the colour id.
        return BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(color.id() + "_" + suffix));
    }
}
