// Stand-in for the host (Minecraft): the kind of context a loot table is rolled in (block, entity, …).
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSet {
    private final String name;

    /** Host-side: {@code name} is the table "type" written in the JSON, e.g. "minecraft:block". */
    public LootContextParamSet(String name) {
        this.name = name;
    }

    /** Host-side. */
    public String getName() {
        return name;
    }
}
