// Stand-in for the host (Minecraft): an unlock condition of a recipe ("has this item or tag").
package net.minecraft.advancements;

public final class Criterion {
    private final String description;

    /** Host-side: {@code description} says what the player must hold, e.g. "item minecraft:stone". */
    public Criterion(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "inventory_changed(" + description + ")";
    }
}
