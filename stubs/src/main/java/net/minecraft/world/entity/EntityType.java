// Stand-in for the host (Minecraft): the kind of an entity (here only a named type).
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {
    private final String name;

    /** Host-side. */
    public EntityType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EntityType{" + name + "}";
    }
}
