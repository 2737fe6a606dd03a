// Stand-in for the host (Minecraft): the named permissions.
package net.minecraft.server.permissions;

public final class Permissions {
    /** Admin commands: operator level 2 and up. */
    public static final Permission COMMANDS_ADMIN = new Permission("commands_admin", 2);

    private Permissions() {
    }
}
