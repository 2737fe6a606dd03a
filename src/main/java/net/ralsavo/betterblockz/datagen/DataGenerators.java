/*
 * Runs when the data-gathering event fires and registers the mod's generators. Three client-side
 * providers cover lang, block states and item models, and four server-side ones cover recipes,
 * block tags, item tags and block loot tables. All of them write into the generator's pack output,
 * and those that need registry data share the event's lookup future.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Registers one provider per kind of generated resource. It sits in the datagen package because
 * the loot sub-provider's constructor is protected.
 */
@EventBusSubscriber(modid = "betterblockz")
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();
        ExistingFileHelper files = event.getExistingFileHelper();

        // Client providers are added only when the run includes client resources. The lang
        // provider alone takes the whole generator instead of its pack output.
        generator.addProvider(event.includeClient(), new BetterBlockZLangProvider(generator));
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, files));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, files));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output, lookup));
        // The block tag provider is kept from addProvider's return so it can be handed to the item
        // tag provider built next, which is why it must be created first.
        BBZBlockTagsProvider blockTags = generator.addProvider(event.includeServer(), new BBZBlockTagsProvider(output, lookup));
        generator.addProvider(event.includeServer(), new ModItemTagProvider(output, lookup, blockTags, files));
        // An empty set of required tables and one block-context sub-provider, built from its
        // constructor reference with the shared lookup.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(BBZBlockLootSubProvider::new, LootContextParamSets.BLOCK)),
                lookup));
    }
}
