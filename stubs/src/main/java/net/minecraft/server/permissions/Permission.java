// Stand-in for the host (Minecraft): a named permission, granted from an operator level up.
package net.minecraft.server.permissions;

public final class Permission {
    private final String name;
    private final int requiredLevel;

    /** Host-side. */
    public Permission(String name, int requiredLevel) {
        this.name = name;
        this.requiredLevel = requiredLevel;
    }

    /** Host-side: the operator level that grants it. */
    public int requiredLevel() {
        return requiredLevel;
    }

    @Override
    public String toString() {
        return "Permission{" + name + "}";
    }
}
