// Stand-in for the host (Minecraft): the namespaced id "ns:path" used by registries and files.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public class ResourceLocation extends Identifier {
    public static final Codec<ResourceLocation> CODEC = Codec.of(ResourceLocation::toString, ResourceLocation::parse);

    protected ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation parse(String id) {
        String[] parts = split(id);
        return new ResourceLocation(parts[0], parts[1]);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /** Host-side: the ResourceLocation form of any id. */
    public static ResourceLocation of(Identifier id) {
        return id instanceof ResourceLocation rl ? rl : new ResourceLocation(id.getNamespace(), id.getPath());
    }
}
