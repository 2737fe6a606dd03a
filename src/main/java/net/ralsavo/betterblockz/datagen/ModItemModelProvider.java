/*
 * Generates item model files for the mod's tool items at data-generation time. Each model uses the
 * vanilla handheld parent, so the item is held like a tool, and takes a texture named after the
 * item. registerModels sends every listed item through handheldItem, which derives both the model
 * name and the texture path from the item's description id.
 */
package net.ralsavo.betterblockz.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.ralsavo.betterblockz.item.ModItems;

import org.jetbrains.annotations.NotNull;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "betterblockz", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        handheldItem(ModItems.OMNI_SPADE.get());
        handheldItem(ModItems.BETTER_BUILDER.get());
        handheldItem(ModItems.META_WAND.get());
        handheldItem(ModItems.BLOCK_EXTEND.get());
        handheldItem(ModItems.CHECKERED_BUILDER.get());
        handheldItem(ModItems.CHECKERED_SPADE.get());
        handheldItem(ModItems.COLOR_CHANGER.get());
        handheldItem(ModItems.SHOWCASE_WAND.get());
        handheldItem(ModItems.BLOCK_DISCONNECT.get());
        handheldItem(ModItems.BLOCK_RANDOMIZER.get());
        handheldItem(ModItems.COBBLE_CRAFTER.get());
        handheldItem(ModItems.AUTO_PLACER.get());
        handheldItem(ModItems.BLOCK_REPLACER.get());
    }

    @NotNull
    public ItemModelBuilder handheldItem(Item item) {
        // Strips the translation prefix to get a bare name: a description id
        // "item.betterblockz.x_tool" yields "x_tool". An id without that exact prefix, such as one
        // starting with "block.", is left whole and produces a dotted model name.
        String itemName = item.getDescriptionId().replace("item.betterblockz.", "");
        // Writes betterblockz:item/<name> with parent minecraft:item/handheld and layer0 pointing
        // at betterblockz:item/<name>, so texture files must share the item's name.
        return withExistingParent(itemName, mcLoc("item/handheld")).texture("layer0", modLoc("item/" + itemName));
    }
}
