// Stand-in for the host (Minecraft): a namespaced id; ResourceLocation is a subtype, so either form is accepted.
package net.minecraft.resources;

import java.util.Objects;

public class Identifier implements Comparable<Identifier> {
    private final String namespace;
    private final String path;

    protected Identifier(String namespace, String path) {
        if (!isValidNamespace(namespace) || !isValidPath(path)) {
            // Real ids reject bad characters with ResourceLocationException rather than
            // IllegalArgumentException.
            throw new IllegalArgumentException("Bad character in id " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier parse(String id) {
        String[] parts = split(id);
        return new Identifier(parts[0], parts[1]);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    static String[] split(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) {
            return new String[] {"minecraft", id};
        }
        return new String[] {colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)};
    }

    private static boolean isValidNamespace(String s) {
        return s != null && !s.isEmpty() && s.chars().allMatch(c -> c == '_' || c == '-' || c == '.'
                || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    private static boolean isValidPath(String s) {
        return s != null && s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c == '/'
                || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public int compareTo(Identifier o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
