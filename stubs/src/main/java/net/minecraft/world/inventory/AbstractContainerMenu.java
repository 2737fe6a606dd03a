// Stand-in for the host (Minecraft): an open container screen's server side: its slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;

    protected AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }

    /** Adds the slot, numbering it after those already there. */
    public Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** Host-side: adds the player's 36 inventory slots in order. */
    protected void addInventorySlots(Inventory inventory) {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            addSlot(new Slot(inventory, i, 8 + (i % 9) * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
        }
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public boolean stillValid(Player player) {
        // This is always true here; in Minecraft the method is abstract.
        return true;
    }
}
