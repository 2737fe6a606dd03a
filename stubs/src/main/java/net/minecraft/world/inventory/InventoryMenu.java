// Stand-in for the host (Minecraft): the player's own inventory menu, open when no other is.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    /** Host-side: slots 0-35 are the inventory's 36 main slots. */
    public InventoryMenu(Inventory inventory) {
        super(0);
        // Minecraft's menu also holds crafting, armour and off-hand slots.
        addInventorySlots(inventory);
    }
}
