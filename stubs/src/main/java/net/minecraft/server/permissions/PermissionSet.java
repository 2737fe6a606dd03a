// Stand-in for the host (Minecraft): the permissions a command source holds.
package net.minecraft.server.permissions;

public interface PermissionSet {
    boolean hasPermission(Permission permission);

    /** Host-side: everything an operator of this level holds. */
    static PermissionSet forLevel(int level) {
        return permission -> level >= permission.requiredLevel();
    }
}
