// Stand-in for the host (Minecraft): one source of loot tables inside a LootTableProvider.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    /** Host-side form: hands each table as (table id, table JSON without its "type"). */
    void generate(BiConsumer<ResourceLocation, JsonObject> output);
}
