// Stand-in for the host (Minecraft): the component the factories return: contents, style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    /** Host-side: how a keybind component shows its key; by default the mapping's name itself. */
    public static volatile Function<String, String> keybindNames = name -> name;

    enum Kind { LITERAL, TRANSLATABLE, KEYBIND }

    private final Kind kind;
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(Kind kind, String text, Object[] args) {
        this.kind = kind;
        this.text = text;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        Style s = style;
        for (ChatFormatting f : formats) {
            s = s.applyFormat(f);
        }
        style = s;
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return Collections.unmodifiableList(siblings);
    }

    /** Host-side: "literal", "translatable" or "keybind". */
    public String kind() {
        return kind.name().toLowerCase();
    }

    /** Host-side: the literal text, translation key or key-mapping name. */
    public String key() {
        return text;
    }

    /** Host-side: the translation arguments. */
    public List<Object> args() {
        return Arrays.asList(args);
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(ownText());
        for (Component sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    private String ownText() {
        return switch (kind) {
            case LITERAL -> text;
            // With the default keybindNames, the raw mapping name is shown; the real game looks
            // the key mapping up on the client and, failing that, shows the name as a translated
            // text.
            case KEYBIND -> keybindNames.apply(text);
            case TRANSLATABLE -> format(Language.getInstance().getOrDefault(text), args);
        };
    }

    /** Replaces %s (in turn) and %n$s (by position) with the arguments; %% is a percent sign. */
    private static String format(String pattern, Object[] args) {
        // Where the real translatable text hits a format error and shows the raw pattern instead,
        // this stub keeps going. A stray %, a lone % at the end and a form such as %d or %1$d are
        // copied as they are.
        StringBuilder out = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                i++;
                continue;
            }
            char d = pattern.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i += 2;
            } else if (d == 's') {
                out.append(argText(args, next++));
                i += 2;
            } else {
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) {
                    j++;
                }
                if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                    out.append(argText(args, Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                    i = j + 2;
                } else {
                    out.append(c);
                    i++;
                }
            }
        }
        return out.toString();
    }

    private static String argText(Object[] args, int index) {
        // An argument index out of range gives an empty string here, where the real translatable
        // text fails and shows its raw pattern.
        if (index < 0 || index >= args.length) {
            return "";
        }
        Object arg = args[index];
        return arg instanceof Component comp ? comp.getString() : String.valueOf(arg);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && kind == m.kind && text.equals(m.text)
                && Arrays.equals(args, m.args) && siblings.equals(m.siblings) && style.equals(m.style);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + siblings.hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}
