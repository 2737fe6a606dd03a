// Stand-in for the host (Minecraft): the game window, known to callers only by its handle.
package com.mojang.blaze3d.platform;

public class Window {
    private final long handle;

    public Window(long handle) {
        this.handle = handle;
    }

    /** The native handle that input look-ups take. */
    public long getWindow() {
        return handle;
    }
}
