// Stand-in for the host (Minecraft): a GUI screen, with the pointer and key callbacks the host feeds it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** The stand-in screens hold no widgets: the base callbacks handle nothing but Escape. */
public abstract class Screen {
    /** Whether a Shift key is held; the host sets it. */
    private static volatile boolean shiftDown;

    private final Component title;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public static boolean hasShiftDown() {
        return shiftDown;
    }

    /** Host side: press or release Shift. */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }

    /** Host side: sizes the screen and lets it lay itself out; called by Minecraft.setScreen. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    /** Host side: the screen has been closed or replaced. */
    public void removed() {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
    }

    /** Darkens the world behind the screen. */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xC0101010);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    public void mouseMoved(double mouseX, double mouseY) {
    }

    /** Escape (256) closes the screen; nothing else is handled here. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; vanilla closes only when shouldCloseOnEsc() is true.
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return false;
    }

    public boolean isPauseScreen() {
        return true;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
