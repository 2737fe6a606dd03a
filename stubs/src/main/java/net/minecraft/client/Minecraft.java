// Stand-in for the host (Minecraft): the client of an integrated single-player game, with its player, screen and font.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /** GUI size that every screen is opened at (a 1280×720 window at GUI scale 3, rounded). */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player; the host puts its one server player here. */
    public Player player;
    public Screen screen;
    public final Font font = new Font();
    private final Window window = new Window(1L);

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Closes the open screen, then opens the given one (null: none). The screen is set before its
     * init runs, so an init that closes itself at once leaves no screen open.
     */
    public void setScreen(Screen newScreen) {
        Screen old = this.screen;
        // Null leaves no screen here; vanilla may open a title or death screen.
        this.screen = newScreen;
        if (old != null && old != newScreen) {
            old.removed();
        }
        if (newScreen != null) {
            newScreen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
