/*
 * Generates the block models, blockstates and item models for every variant block listed in
 * ModBlocks.BASE_CONFIGS. registerModels visits each config's variant indices, builds the variant
 * id and sends it to the first registration path that matches the config's index lists or the base
 * name's prefix. Most paths write through the BlockModelGenerators outputs. The CTM path also
 * queues a direct JSON write in ctmWrites, using the cache captured by run. run starts those
 * writes only after the base provider has saved its files, so each one overwrites the placeholder
 * stone blockstate at the same path.
 */
package net.ralsavo.betterblockz.datagen;

import com.mojang.math.Quadrant;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.block.custom.TopRotateBlock;

import org.jetbrains.annotations.NotNull;

public class ModModelProvider extends ModelProvider {
    /**
     * Kept so writeCTMBlockstate can resolve a file path in the output folder, because CTM files
     * bypass the generator outputs.
     */
    private final PackOutput packOutput;
    /**
     * Set at the start of run, before super.run triggers model registration; while it is null,
     * registerCTMBlock queues no CTM write.
     */
    private CachedOutput currentCache;
    /** The direct CTM writes, started once the provider's own files are saved. */
    private final List<Supplier<CompletableFuture<?>>> ctmWrites = new ArrayList<>();

    public ModModelProvider(PackOutput output) {
        // "betterblockz" is the namespace for the generated assets and matches the one hard-coded
        // in every identifier below.
        super(output, "betterblockz");
        this.packOutput = output;
    }
    /**
     * Because ctmWrites holds suppliers, no CTM save begins until super.run's future completes;
     * with an empty list, allOf completes at once.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Must come before super.run, since registration reads this field while queuing CTM
        // writes.
        this.currentCache = cache;
        // The CTM files are written after the placeholder blockstates at the same paths, and the
        // run completes only when they are saved.
        return super.run(cache).thenCompose(saved -> CompletableFuture.allOf(
                ctmWrites.stream().map(Supplier::get).toArray(CompletableFuture[]::new)));
    }

    /**
     * Each variant gets exactly one layout, and the order of checks decides ties: an index listed
     * in both pillars and ctm becomes a pillar, and a cyber_light variant listed in topRotates
     * still gets the cyber light model. Anything unmatched falls back to a plain cube.
     */
    @Override
    protected void registerModels(
            @NotNull BlockModelGenerators blockModels,
            @NotNull ItemModelGenerators itemModels
    ) {
        ModBlocks.BASE_CONFIGS.forEach((name, cfg) -> {

            for (int i = 0; i < cfg.variantCount(); i++) {

                // For base name "zeon" and i = 2 this gives "zeon_blockz_2", which is both the
                // lookup key and the texture name used by every register method.
                String id = name + "_blockz_" + i;
                // Each index below variantCount needs a registered variant under this id.
                Block block = ModBlocks.VARIANTS.get(id).get();

                if (contains(cfg.pillars(), i))
                    registerPillarBlock(blockModels, block, id);

                else if (contains(cfg.ctm(), i))
                    registerCTMBlock(blockModels, block, id);

                else if (contains(cfg.rotatable(), i))
                    registerRotatableBlock(blockModels, block, id);

                else if (name.startsWith("cyber_light"))
                    registerCyberLightBlock(blockModels, block, id, name);

                else if (name.startsWith("zeon"))
                    registerZeonBlock(blockModels, block, id, name);

                else if (name.startsWith("chroma_glass"))
                    registerChromaGlass(blockModels, block, id);

                else if (contains(cfg.topRotates(), i))
                    registerTopRotateBlock(blockModels, block, id);

                else
                    blockModels.createTrivialCube(block);
            }
        });
    }

    /// ////////////////////////////
    ///  CUSTOM BLOCK REGISTERS
    ///////////////////////////////

    private void registerChromaGlass(BlockModelGenerators blockModels, Block block, String name) {
        // The texture you want to display (same texture on all sides)
        net.minecraft.client.resources.model.sprite.Material textureMat = new Material(
                Identifier.fromNamespaceAndPath("betterblockz", "block/" + name)
        );

        // The same texture fills ALL and PARTICLE, so the faces and the break particles look the
        // same.
        TextureMapping mapping = new TextureMapping()
                .put(TextureSlot.ALL, textureMat)
                .put(TextureSlot.PARTICLE, textureMat);

        // The empty suffix makes the model id match the block's own model location, and the parent
        // chroma_glass_base supplies the geometry.
        ModelTemplate chromaTemplate = new ModelTemplate(
                Optional.of(Identifier.fromNamespaceAndPath("betterblockz", "block/chroma_glass_base")),
                Optional.empty(),
                TextureSlot.ALL, TextureSlot.PARTICLE
        );

        // create writes the model JSON to modelOutput and returns its id, which both the
        // blockstate and the item model reuse.
        Identifier modelId = chromaTemplate.create(block, mapping, blockModels.modelOutput);

        // Tell Minecraft this is a simple, static block (no rotation needed)
        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block, BlockModelGenerators.plainVariant(modelId))
        );

        // Tell Minecraft how to show it in your hand
        blockModels.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(modelId));
    }

    /**
     * Shows the block's main texture on one face only and its _side texture on the other five,
     * then rotates the model so that face points along TopRotateBlock.FACING.
     */
    private void registerTopRotateBlock(BlockModelGenerators blockModels, Block block, String name) {

        Material mainMat = new Material(
                Identifier.fromNamespaceAndPath("betterblockz", "block/" + name)
        );
        Material sideMat = new Material(
                Identifier.fromNamespaceAndPath("betterblockz", "block/" + name + "_side")
        );

        // Only NORTH gets the main texture, so the unrotated model faces north; the rotation table
        // below depends on this.
        TextureMapping mapping = new TextureMapping()
                .put(TextureSlot.NORTH, mainMat)
                .put(TextureSlot.SOUTH, sideMat)
                .put(TextureSlot.EAST, sideMat)
                .put(TextureSlot.WEST, sideMat)
                .put(TextureSlot.UP, sideMat)
                .put(TextureSlot.DOWN, sideMat)
                .put(TextureSlot.PARTICLE, sideMat);

        Identifier modelId = ModelTemplates.CUBE.create(block, mapping, blockModels.modelOutput);

        // North is unrotated, and east, south and west add 90, 180 and 270 degrees of Y rotation.
        // UP uses X 270 and DOWN uses X 90 to tip the north face up or down.
        var rotationDispatch = PropertyDispatch.initial(TopRotateBlock.FACING)
                .select(Direction.NORTH, BlockModelGenerators.plainVariant(modelId))
                .select(Direction.EAST, BlockModelGenerators.plainVariant(modelId).with(VariantMutator.Y_ROT.withValue(Quadrant.R90)))
                .select(Direction.SOUTH, BlockModelGenerators.plainVariant(modelId).with(VariantMutator.Y_ROT.withValue(Quadrant.R180)))
                .select(Direction.WEST, BlockModelGenerators.plainVariant(modelId).with(VariantMutator.Y_ROT.withValue(Quadrant.R270)))
                .select(Direction.UP, BlockModelGenerators.plainVariant(modelId).with(VariantMutator.X_ROT.withValue(Quadrant.R270)))
                .select(Direction.DOWN, BlockModelGenerators.plainVariant(modelId).with(VariantMutator.X_ROT.withValue(Quadrant.R90)));

        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block).with(rotationDispatch)
        );

        blockModels.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(modelId));
    }


    /**
     * Builds one static model on the zeon_base parent, using the variant's own texture for all
     * faces and particles, and reuses it for the item.
     */
    private void registerZeonBlock(BlockModelGenerators blockModels, Block block, String name, String baseName) {
        // Texture is always the block's own texture
        Material textureMat = new Material(Identifier.fromNamespaceAndPath("betterblockz", "block/" + name));

        TextureMapping mapping = new TextureMapping()
                .put(TextureSlot.ALL, textureMat)
                .put(TextureSlot.PARTICLE, textureMat);

        // Custom template with zeon_base as parent
        ModelTemplate zeonTemplate = new ModelTemplate(
                Optional.of(Identifier.fromNamespaceAndPath("betterblockz", "block/zeon_base")),
                Optional.empty(), // No model suffix
                TextureSlot.ALL, TextureSlot.PARTICLE
        );

        Identifier modelId = zeonTemplate.create(block, mapping, blockModels.modelOutput);

        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block, BlockModelGenerators.plainVariant(modelId))
        );
        blockModels.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(modelId));
    }

    /**
     * Same as the zeon path, but the parent is cyber_light_base.
     */
    private void registerCyberLightBlock(BlockModelGenerators blockModels, Block block, String name, String baseName) {
        // Texture is always the block's own texture
        Material textureMat = new Material(Identifier.fromNamespaceAndPath("betterblockz", "block/" + name));

        TextureMapping mapping = new TextureMapping()
                .put(TextureSlot.ALL, textureMat)
                .put(TextureSlot.PARTICLE, textureMat);

        // Custom template with cyber_light_base as parent
        ModelTemplate cyberTemplate = new ModelTemplate(
                Optional.of(Identifier.fromNamespaceAndPath("betterblockz", "block/cyber_light_base")),
                Optional.empty(), // No model suffix
                TextureSlot.ALL, TextureSlot.PARTICLE
        );

        Identifier modelId = cyberTemplate.create(block, mapping, blockModels.modelOutput);

        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block, BlockModelGenerators.plainVariant(modelId))
        );
        blockModels.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(modelId));
    }

    /**
     * Builds a column model whose sides use the variant's texture and whose ends use the texture
     * with a _top suffix. For "zeon_blockz_1" these are block/zeon_blockz_1 and
     * block/zeon_blockz_1_top.
     */
    private void registerPillarBlock(BlockModelGenerators blockModels, Block block, String name) {
        // registerModels checks pillars before the zeon prefix, so zeon pillars reach this method
        // and need their own parent here.
        boolean isZeon = name.startsWith("zeon");

        Material sideMat = new Material(Identifier.fromNamespaceAndPath("betterblockz", "block/" + name));
        Material topMat = new Material(Identifier.fromNamespaceAndPath("betterblockz", "block/" + name + "_top"));

        TextureMapping mapping = new TextureMapping()
                .put(TextureSlot.SIDE, sideMat)
                .put(TextureSlot.END, topMat)
                .put(TextureSlot.PARTICLE, sideMat);

        Identifier modelId;

        if (isZeon) {
            // Zeon pillars use "block/zeon_column_base" as parent model
            ModelTemplate zeonPillarTemplate = new ModelTemplate(
                    Optional.of(Identifier.fromNamespaceAndPath("betterblockz", "block/zeon_column_base")),
                    Optional.empty(),
                    TextureSlot.SIDE, TextureSlot.END, TextureSlot.PARTICLE
            );
            modelId = zeonPillarTemplate.create(block, mapping, blockModels.modelOutput);
        } else {
            modelId = ModelTemplates.CUBE_COLUMN.create(block, mapping, blockModels.modelOutput);
        }

        // createRotatedPillar adds the axis-based rotations to the single model, so the same
        // column lies along X, Y or Z.
        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block, BlockModelGenerators.plainVariant(modelId))
                        .with(BlockModelGenerators.createRotatedPillar())
        );

        blockModels.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(modelId));
    }

    /**
     * Uses one cube model with the block's default texture and rotates it by
     * BlockStateProperties.FACING. The model's unrotated state points up.
     */
    private void registerRotatableBlock(BlockModelGenerators blockModels, Block block, String name) {
        TextureMapping mapping = TextureMapping.cube(block);
        Identifier modelId = ModelTemplates.CUBE_ALL.create(block, mapping, blockModels.modelOutput);

        // DOWN flips the model with X 180. Each horizontal facing first tips it with X 90, which
        // turns up into north, and then adds Y 90, 180 or 270 for east, south or west.
        var oldRotationLogic = PropertyDispatch.initial(BlockStateProperties.FACING)
                .select(Direction.DOWN, BlockModelGenerators.plainVariant(modelId)
                        .with(VariantMutator.X_ROT.withValue(Quadrant.R180)))
                .select(Direction.UP, BlockModelGenerators.plainVariant(modelId))
                .select(Direction.NORTH, BlockModelGenerators.plainVariant(modelId)
                        .with(VariantMutator.X_ROT.withValue(Quadrant.R90)))
                .select(Direction.EAST, BlockModelGenerators.plainVariant(modelId)
                        .with(VariantMutator.X_ROT.withValue(Quadrant.R90)
                        .then(VariantMutator.Y_ROT.withValue(Quadrant.R90))))
                .select(Direction.SOUTH, BlockModelGenerators.plainVariant(modelId)
                        .with(VariantMutator.X_ROT.withValue(Quadrant.R90)
                        .then(VariantMutator.Y_ROT.withValue(Quadrant.R180))))
                .select(Direction.WEST, BlockModelGenerators.plainVariant(modelId)
                        .with(VariantMutator.X_ROT.withValue(Quadrant.R90)
                        .then(VariantMutator.Y_ROT.withValue(Quadrant.R270))));

        blockModels.blockStateOutput.accept(MultiVariantGenerator.dispatch(block).with(oldRotationLogic));
    }

    /**
     * These name prefixes decide whether a CTM variant gets an emissive base parent instead of a
     * plain cube_all model.
     */
    private static final java.util.Set<String> GLOWING_SETS = java.util.Set.of("zeon", "cyber_light");

    /**
     * Creates the variant's model and item model and saves a stone placeholder blockstate. It then
     * queues the real CTM blockstate, which run writes afterwards to the same path.
     */
    private void registerCTMBlock(BlockModelGenerators blockModels, Block block, String name) {

        // This is a prefix match, so "cyber_light_blockz_3" counts as glowing, while a name that
        // only contains "zeon" later in the string does not.
        boolean isGlowing = GLOWING_SETS.stream().anyMatch(name::startsWith);

        Material textureMat = new Material(
                Identifier.fromNamespaceAndPath("betterblockz", "block/" + name)
        );

        Identifier modelId;

        if (isGlowing) {
            // Determine parent model
            String parentName = name.startsWith("cyber_light") ? "cyber_light_base" : "zeon_base";

            TextureMapping mapping = new TextureMapping()
                    .put(TextureSlot.ALL, textureMat)
                    .put(TextureSlot.PARTICLE, textureMat);

            ModelTemplate glowTemplate = new ModelTemplate(
                    Optional.of(Identifier.fromNamespaceAndPath("betterblockz", "block/" + parentName)),
                    Optional.empty(),
                    TextureSlot.ALL, TextureSlot.PARTICLE
            );
            modelId = glowTemplate.create(block, mapping, blockModels.modelOutput);
        } else {
            // Non-glowing variants fill only the ALL slot, and the standard cube_all template
            // provides the rest.
            modelId = ModelTemplates.CUBE_ALL.create(
                    block,
                    new TextureMapping().put(TextureSlot.ALL, textureMat),
                    blockModels.modelOutput
            );
        }

        // Register the item model so the inventory texture works
        blockModels.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(modelId));

        // Write the CTM blockstate JSON directly
        if (this.currentCache != null) {
            // Writes the real CTM blockstate directly to the output folder under the block's id,
            // once run has saved the placeholder below.
            ctmWrites.add(() -> writeCTMBlockstate(name, modelId.getPath(), this.currentCache));
        }

        // Placeholder blockstate pointing at the stone model; the CTM file replaces it
        blockModels.blockStateOutput.accept(
                net.minecraft.client.data.models.blockstates.MultiVariantGenerator.dispatch(
                        block,
                        BlockModelGenerators.plainVariant(
                                Identifier.fromNamespaceAndPath("minecraft", "block/stone")
                        )
                )
        );
    }

    // Writes the CTM blockstate JSON file directly
    private CompletableFuture<?> writeCTMBlockstate(String name, String modelPath, CachedOutput cache) {
        // This resolves to assets/betterblockz/blockstates/<name>.json, the same file the
        // placeholder blockstate is saved to. It replaces the placeholder only because run saves
        // it later.
        var path = packOutput.getOutputFolder().resolve(
                "assets/" + "betterblockz" + "/blockstates/" + name + ".json"
        );

        // The format arguments come in namespace and value pairs in placeholder order. For name
        // "stone_blockz_0", the model becomes betterblockz:block/stone_blockz_0 and the center
        // texture becomes betterblockz:block/ctm/stone_blockz_0/center.
        String json = """
                {
                  "variants": {
                    "": {
                      "model": "%s:%s"
                    }
                  },
                  "athena:loader": "athena:ctm",
                  "ctm_textures": {
                    "center": "%s:block/ctm/%s/center",
                    "empty": "%s:block/ctm/%s/empty",
                    "horizontal": "%s:block/ctm/%s/horizontal",
                    "vertical": "%s:block/ctm/%s/vertical",
                    "particle": "%s:block/ctm/%s/particle"
                  }
                }
                """.formatted(
                "betterblockz", modelPath,
                "betterblockz", name,
                "betterblockz", name,
                "betterblockz", name,
                "betterblockz", name,
                "betterblockz", name
        );

        // The string is parsed into a JsonElement so that saveStable can serialize it in the
        // standard format and record its hash in the cache. The returned future is what run waits
        // on.
        return net.minecraft.data.DataProvider.saveStable(
                cache,
                com.google.gson.JsonParser.parseString(json),
                path
        );
    }

    /**
     * This is a linear scan over the config's index list; an empty array always gives false.
     */
    private boolean contains(int[] arr, int value) {
        for (int v : arr) if (v == value) return true;
        return false;
    }
}
