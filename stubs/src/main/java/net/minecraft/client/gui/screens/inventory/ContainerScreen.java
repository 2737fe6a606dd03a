// Stand-in for the host (Minecraft): the plain screen the host opens over the player's open container menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public ContainerScreen(AbstractContainerMenu menu, Component title) {
        super(menu, title);
    }
}
