// Stand-in for the host (NeoForge): the lookup of resources that exist outside the generated output.
package net.neoforged.neoforge.common.data;

/** Only passed to providers here: the stand-in checks no existing files. */
public class ExistingFileHelper {
    public ExistingFileHelper() {
    }
}
