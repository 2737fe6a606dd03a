// Stand-in for the host (Minecraft): where data providers hand the files they generate.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

public interface CachedOutput {
    /** Host-side: writes one generated file (folders are made as needed). */
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
