/*
 * Item tag provider for the betterblockz namespace. It currently contributes no item tags of its
 * own.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ItemTagsProvider;

public class BBZItemTagsProvider extends ItemTagsProvider {

    public BBZItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "betterblockz");
    }

    /**
     * Any item tags would be added here through tag(...) calls.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Intentionally empty.
    }
}
