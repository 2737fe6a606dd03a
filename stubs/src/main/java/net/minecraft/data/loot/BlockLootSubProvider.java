// Stand-in for the host (Minecraft): block loot tables, checked against the blocks the subclass knows.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Set<Item> explosionResistant;
    protected final HolderLookup.Provider registries;
    private final Map<Block, JsonObject> tables = new LinkedHashMap<>();

    /**
     * The enabled feature set is ignored here; the game uses it to skip known blocks whose
     * features are disabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures,
                                   HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();

    /** Every block here must get a table; by default every registered block. */
    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    protected void dropSelf(Block block) {
        Item item = block.asItem();
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        if (itemId == null) {
            throw new IllegalStateException("Block " + blockId(block) + " has no registered item to drop");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", itemId.toString());
        JsonArray entries = new JsonArray();
        entries.add(entry);

        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", entries);
        // Explosion-resistant drops survive any blast; the rest only with the blast's survival chance.
        if (!explosionResistant.contains(item)) {
            JsonObject condition = new JsonObject();
            condition.addProperty("condition", "minecraft:survives_explosion");
            JsonArray conditions = new JsonArray();
            conditions.add(condition);
            pool.add("conditions", conditions);
        }
        JsonArray pools = new JsonArray();
        pools.add(pool);
        JsonObject table = new JsonObject();
        table.add("pools", pools);
        add(block, table);
    }

    private void add(Block block, JsonObject table) {
        if (tables.put(block, table) != null) {
            throw new IllegalStateException("Duplicate loot table for " + blockId(block));
        }
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, JsonObject> output) {
        tables.clear();
        generate();
        Set<Block> pending = new LinkedHashSet<>(tables.keySet());
        // Unlike the game, no known block is skipped here for having an empty loot table or a
        // disabled feature, so every known block needs a table, air included if it is registered.
        for (Block block : getKnownBlocks()) {
            if (!pending.remove(block) && !tables.containsKey(block)) {
                throw new IllegalStateException("Missing loot table for " + blockId(block));
            }
        }
        if (!pending.isEmpty()) {
            throw new IllegalStateException("Loot tables made for blocks not known to this provider: "
                    + pending.stream().map(BlockLootSubProvider::blockId).toList());
        }
        tables.forEach((block, table) -> {
            ResourceLocation id = blockId(block);
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
        });
    }

    private static ResourceLocation blockId(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Unregistered block " + block);
        }
        return id;
    }
}
