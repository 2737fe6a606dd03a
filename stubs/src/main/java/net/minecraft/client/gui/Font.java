// Stand-in for the host (Minecraft): the GUI font's metrics, at a fixed 6 px per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** Pixels a character advances; the stand-in draws no glyphs, so every one is as wide. */
    public static final int CHAR_WIDTH = 6;

    public final int lineHeight = 9;

    public int width(Component text) {
        return CHAR_WIDTH * text.getString().length();
    }
}
