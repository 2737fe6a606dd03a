// Stand-in for the host (Minecraft): a chat/text component, resolved through the loaded Language.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The text, with translatable keys resolved and siblings appended. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(MutableComponent.Kind.LITERAL, text, new Object[0]);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key, args == null ? new Object[0] : args);
    }

    static MutableComponent keybind(String name) {
        return new MutableComponent(MutableComponent.Kind.KEYBIND, name, new Object[0]);
    }

    static MutableComponent empty() {
        return new MutableComponent(MutableComponent.Kind.LITERAL, "", new Object[0]);
    }
}
