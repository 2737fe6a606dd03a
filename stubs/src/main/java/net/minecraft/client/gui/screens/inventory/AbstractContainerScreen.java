// Stand-in for the host (Minecraft): a screen over an open container menu, with the slot under the pointer.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    /** No slot layout is drawn here, so the host says which slot the pointer is over. */
    private @Nullable Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    public @Nullable Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    /** Host side: the slot the pointer is over (null: none). */
    public void setHoveredSlot(@Nullable Slot slot) {
        this.hoveredSlot = slot;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
