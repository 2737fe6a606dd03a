// Stand-in for the host (Minecraft): who runs a command, where, with what permission; feedback goes to the
// player's chat (or a kept list when there is no player).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    @Nullable private final ServerPlayer player;
    private final ServerLevel level;
    private final Vec3 position;
    private final PermissionSet permissions;
    private final List<Component> messages = new ArrayList<>();

    /** Host-side. */
    public CommandSourceStack(@Nullable ServerPlayer player, ServerLevel level, Vec3 position, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.position = position;
        this.permissions = PermissionSet.forLevel(permissionLevel);
    }

    public PermissionSet permissions() {
        return permissions;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Vec3 getPosition() {
        return position;
    }

    @Nullable
    public ServerPlayer getPlayer() {
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored; vanilla can also send the message to operators when it is
        // set.
        send(message.get());
    }

    public void sendFailure(Component message) {
        send(message);
    }

    private void send(Component message) {
        if (player != null) {
            player.sendSystemMessage(message);
        } else {
            messages.add(message);
        }
    }

    /** Host-side: feedback sent while there was no player, oldest first. */
    public List<Component> getMessages() {
        return messages;
    }
}
