// Stand-in for the host (Minecraft): a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    /** Host-side. */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /**
     * The drop key: the item may refuse (onDroppedByPlayer false); otherwise one item (or the
     * whole stack) leaves the selected slot into the level. True when something was dropped.
     */
    public boolean drop(boolean fullStack) {
        ItemStack selected = getInventory().getSelected();
        if (selected.isEmpty() || !selected.getItem().onDroppedByPlayer(selected, this)) {
            return false;
        }
        ItemStack thrown = selected.split(fullStack ? selected.getCount() : 1);
        if (selected.isEmpty()) {
            getInventory().setItem(getInventory().selected, ItemStack.EMPTY);
        }
        return drop(thrown, false) != null;
    }
}
