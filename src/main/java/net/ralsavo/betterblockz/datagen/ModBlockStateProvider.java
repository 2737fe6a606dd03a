/*
 * Generates the mod's block-state and model JSON during data generation. registerStatesAndModels
 * is the single entry point: it handles a few single blocks and the cobble transmuter, walks every
 * variant group in ModBlocks and sends each block to exactly one register helper, then builds
 * rotated models for four lists of cyberlight light blocks. Most helpers go through the provider's
 * model and variant builders. CTM and mural blocks instead have their blockstate file written
 * straight into the pack output folder through the stored PackOutput, with their models still made
 * by the builders. Each block id's path is reused as its model name and texture path, so texture
 * files have to follow those names.
 */
package net.ralsavo.betterblockz.datagen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.block.custom.CobbleTransmuterBlock;
import net.ralsavo.betterblockz.block.custom.FlatBarLightBlock;
import net.ralsavo.betterblockz.block.custom.FlatBarLightVerticalBlock;
import net.ralsavo.betterblockz.block.custom.LightPanelBlock;
import net.ralsavo.betterblockz.block.custom.MultiTextureBlock;
import net.ralsavo.betterblockz.block.custom.TopRotateBlock;
import net.ralsavo.betterblockz.block.custom.WallOrFloorLightBlock;

/**
 * Every model and texture location built with modLoc falls in the "betterblockz" namespace passed
 * to the super constructor.
 */
public class ModBlockStateProvider extends BlockStateProvider {

    /**
     * Kept so that writeCTMBlockstate and writeMuralBlockstate can find the output folder and
     * write their JSON files directly, outside the builders.
     */
    private final PackOutput packOutput;

    /**
     * The mod id given here must match the "betterblockz" namespace that is hard-coded in the
     * hand-written JSON paths and model references below.
     */
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "betterblockz", exFileHelper);
        this.packOutput = output;
    }

    /**
     * The data generator calls this once per run, and the order of steps matters. Each helper
     * derives model names from block ids, so two blocks that resolve to the same model name end up
     * sharing, and writing to, one model entry.
     */
    @Override
    protected void registerStatesAndModels() {

        // Each of these single blocks becomes one cube_all model that uses the texture block/<id
        // path>, plus an item model that parents it.
        blockWithItem(ModBlocks.DIRT_BLOCKZ);
        blockWithItem(ModBlocks.STONE_BLOCKZ);
        blockWithItem(ModBlocks.Z_MOVING);
        blockWithItem(ModBlocks.AURORA_BLOCKZ);
        blockWithItem(ModBlocks.VARIANT_SHUFFLER);
        blockWithItem(ModBlocks.BLOCKZ_CORE);
        registerCobbleTransmuter();

        // Loop through all variant groups
        ModBlocks.VARIANTS.forEach((baseName, blocks) -> {
            // Pull pillar & CTM indexes from the global registry
            int[] pillars = ModBlocks.VARIANTS_PILLARS.getOrDefault(baseName, new int[0]);
            int[] ctmIndices = ModBlocks.VARIANTS_CTM.getOrDefault(baseName, new int[0]);
            // A base name with no BASE_CONFIGS entry gets empty arrays, so none of the index
            // checks below can match its blocks and those blocks fall through to the name-based
            // checks or to the plain cube.
            int[] rotatables = ModBlocks.BASE_CONFIGS.get(baseName) != null
                    ? ModBlocks.BASE_CONFIGS.get(baseName).rotatables()
                    : new int[0];
            int[] topRotates = ModBlocks.BASE_CONFIGS.get(baseName) != null
                    ? ModBlocks.BASE_CONFIGS.get(baseName).topRotates()
                    : new int[0];
            int[] muralIndices = ModBlocks.BASE_CONFIGS.get(baseName) != null
                    ? ModBlocks.BASE_CONFIGS.get(baseName).mural()
                    : new int[0];
            int[] multiIndices = ModBlocks.BASE_CONFIGS.get(baseName) != null
                    ? ModBlocks.BASE_CONFIGS.get(baseName).multiTexture()
                    : new int[0];

            // i is the block's position inside its group, and the index arrays refer to that
            // position. For example, a group whose pillars array is {2} makes only its third block
            // a pillar.
            for (int i = 0; i < blocks.length; i++) {
                DeferredBlock<?> block = blocks[i];
                String name = block.getId().getPath();
                // These sets are matched against the group's base name, not the block's own name,
                // so every block in a matching group takes the same branch unless one of the index
                // checks above it matched first.
                Set<String> cyberlightBases = Set.of(
                        "cyberlight",
                        "cyberlight_alt",
                        "cyberlight_secret",
                        "cyberlight_bar",
                        "cyberlight_cycle");

                Set<String> tintedglassBases = Set.of(
                        "tintedglass");

                Set<String> numberBases = Set.of(
                        "number");

                // Pillar
                if (contains(pillars, i)) {
                    // The checks run in a fixed order and the first match wins, because each
                    // branch ends with continue. An index listed in both pillars and ctmIndices is
                    // therefore registered only as a pillar.
                    registerPillarBlock(block, name);
                    continue;
                }

                // CTM
                if (contains(ctmIndices, i)) {
                    registerCTMBlock(name);
                    continue;
                }

                // Rotatable
                if (contains(rotatables, i)) {
                    registerRotatableBlock(block, name);
                    continue;
                }

                // Top rotate
                if (contains(topRotates, i)) {
                    registerTopRotateBlock(block, name);
                    continue;
                }

                // cyberlight
                if (cyberlightBases.contains(baseName)) {
                    // Matching is by exact base name here, whereas the zeon check below only tests
                    // a prefix. Any group whose base name starts with "zeon" takes the zeon path
                    // unless one of its indices was already matched above.
                    registerCyberlightFullVariant(block, name, baseName);
                    continue;
                }

                // Zeon
                if (baseName.startsWith("zeon")) {
                    registerZeonBlocks(block, name, baseName);
                    continue;
                }

                // tintedglass
                if (tintedglassBases.contains(baseName)) {
                    registerTintedGlass(block, name, baseName);
                    continue;
                }

                // Number
                if (numberBases.contains(baseName)) {
                    // Number groups register models only, through registerNumberBlock, and no
                    // variant builder is called for them here.
                    registerNumberBlock(block, name);
                    continue;
                }

                // Mural
                if (contains(muralIndices, i)) {
                    // Mural and multi-texture indices are checked after the name-based branches.
                    // Inside a cyberlight, zeon, tintedglass or number group, those two indices
                    // are therefore never reached.
                    registerMuralBlock(name);
                    continue;
                }

                // Multi-texture
                if (contains(multiIndices, i)) {
                    registerMultiTextureBlock(block, name);
                    continue;
                }

                // Regular flat model variant
                registerBlockVariant(block, name);
            }
        });

        // Builds a single model per thin cyberlight block and points every FACING state at it,
        // rotated to match the facing.
        for (DeferredBlock<Block> block : ModBlocks.CYBERLIGHT_THIN) {

            String name = block.getId().getPath();
            // The texture number is the text after the last underscore, so "cyberlight_thin_3"
            // gives "3". With no underscore, lastIndexOf returns -1 and the whole name is used.
            String idx = name.substring(name.lastIndexOf("_") + 1);
            String texturePath = "block/cyberlight_blockz_" + idx;

            ModelFile baseModel = models()
                    .withExistingParent(name, modLoc("block/cyberlight_thin_base"))
                    .texture("all", modLoc(texturePath))
                    .texture("particle", modLoc(texturePath));

            // forAllStates asks for a model for every combination of the block's properties. Only
            // FACING affects the result, so any other property shares the same rotation.
            getVariantBuilder(block.get())
                    .forAllStates(state -> {

                        Direction facing = state.getValue(WallOrFloorLightBlock.FACING);

                        // The base model is built lying on the floor facing up, so UP needs no
                        // tilt, DOWN flips it over with x = 180, and each wall facing tips it 90
                        // degrees onto its side.
                        int xRot = switch (facing) {
                            case UP -> 0;
                            case DOWN -> 180;
                            default -> 90; // wall state
                        };

                        // After the x tilt, the y turn picks which wall it faces. EAST gives x =
                        // 90 and y = 90, while NORTH gives x = 90 and y = 0. The switch lists all
                        // six Direction values, so it needs no default.
                        int yRot = switch (facing) {
                            case NORTH, UP, DOWN -> 0;
                            case EAST -> 90;
                            case SOUTH -> 180;
                            case WEST -> 270;
                        };

                        return ConfiguredModel
                                .builder()
                                .modelFile(baseModel)
                                .rotationX(xRot)
                                .rotationY(yRot)
                                .build();
                    });

            // The item model reuses the unrotated block model, so in the inventory it appears in
            // its floor (UP) orientation.
            itemModels().withExistingParent(name, baseModel.getLocation());
        }

        // =========================
        // Cyberlight Thin (Panel alt)
        // =========================

        for (DeferredBlock<Block> block : ModBlocks.CYBERLIGHT_THIN_ALT) {

            // Uses the same suffix rule as the thin loop, but textures come from the
            // cyberlight_panel_blockz_ set and the parent is the thin alt base model.
            String name = block.getId().getPath();
            String idx = name.substring(name.lastIndexOf("_") + 1);
            String texturePath = "block/cyberlight_panel_blockz_" + idx;

            ModelFile baseModel = models()
                    .withExistingParent(name, modLoc("block/cyberlight_thin_alt_base"))
                    .texture("all", modLoc(texturePath))
                    .texture("particle", modLoc(texturePath));

            getVariantBuilder(block.get())
                    .forAllStates(state -> {

                        // The facing is read through LightPanelBlock.FACING. The rotation table is
                        // the same as for the thin lights: EAST maps to x 90, y 90, and DOWN maps
                        // to x 180, y 0.
                        Direction facing = state.getValue(LightPanelBlock.FACING);

                        int xRot = switch (facing) {
                            case UP -> 0;
                            case DOWN -> 180;
                            default -> 90; // wall
                        };

                        int yRot = switch (facing) {
                            case NORTH, UP, DOWN -> 0;
                            case EAST -> 90;
                            case SOUTH -> 180;
                            case WEST -> 270;
                        };

                        return ConfiguredModel
                                .builder()
                                .modelFile(baseModel)
                                .rotationX(xRot)
                                .rotationY(yRot)
                                .build();
                    });

            itemModels().withExistingParent(name, baseModel.getLocation());
        }

// =========================
// Cyberlight Bar
// =========================

        for (DeferredBlock<Block> block : ModBlocks.CYBERLIGHT_BAR) {

            // Bar lights follow the same pattern, with textures cyberlight_bar_blockz_<n> and the
            // cyberlight_bar_base parent.
            String name = block.getId().getPath();
            String idx = name.substring(name.lastIndexOf("_") + 1);
            String texturePath = "block/cyberlight_bar_blockz_" + idx;

            ModelFile baseModel = models()
                    .withExistingParent(name, modLoc("block/cyberlight_bar_base"))
                    .texture("all", modLoc(texturePath))
                    .texture("particle", modLoc(texturePath));

            getVariantBuilder(block.get())
                    .forAllStates(state -> {

                        // The state is read through FlatBarLightBlock.FACING. For example, SOUTH
                        // gives x = 90 and y = 180.
                        Direction facing = state.getValue(FlatBarLightBlock.FACING);

                        int xRot = switch (facing) {
                            case UP -> 0;
                            case DOWN -> 180;
                            default -> 90; // wall
                        };

                        int yRot = switch (facing) {
                            case NORTH, UP, DOWN -> 0;
                            case EAST -> 90;
                            case SOUTH -> 180;
                            case WEST -> 270;
                        };

                        return ConfiguredModel
                                .builder()
                                .modelFile(baseModel)
                                .rotationX(xRot)
                                .rotationY(yRot)
                                .build();
                    });

            itemModels().withExistingParent(name, baseModel.getLocation());
        }

        // =========================
        // Cyberlight Bar Vertical
        // =========================

        for (DeferredBlock<Block> block : ModBlocks.CYBERLIGHT_BAR_VERTICAL) {

            // Vertical bars are built the same way, with their own base model and the texture set
            // cyberlight_bar_vertical_blockz_<n>.
            String name = block.getId().getPath();
            String idx = name.substring(name.lastIndexOf("_") + 1);
            String texturePath = "block/cyberlight_bar_vertical_blockz_" + idx;

            ModelFile baseModel = models()
                    .withExistingParent(name, modLoc("block/cyberlight_bar_vertical_base"))
                    .texture("all", modLoc(texturePath))
                    .texture("particle", modLoc(texturePath));

            getVariantBuilder(block.get())
                    .forAllStates(state -> {

                        // The rotation table is identical to the three loops above. Only the
                        // FACING property and the parent model differ.
                        Direction facing = state.getValue(FlatBarLightVerticalBlock.FACING);

                        int xRot = switch (facing) {
                            case UP -> 0;
                            case DOWN -> 180;
                            default -> 90; // wall
                        };

                        int yRot = switch (facing) {
                            case NORTH, UP, DOWN -> 0;
                            case EAST -> 90;
                            case SOUTH -> 180;
                            case WEST -> 270;
                        };

                        return ConfiguredModel
                                .builder()
                                .modelFile(baseModel)
                                .rotationX(xRot)
                                .rotationY(yRot)
                                .build();
                    });

            itemModels().withExistingParent(name, baseModel.getLocation());
        }
    }

    // ------------------------------------------------------------------------
    // cyberlight Blocks (full-block cyberlight)
    // ------------------------------------------------------------------------
    private void registerCyberlightFullVariant(DeferredBlock<?> block, String name, String baseName) {
        // The index comes from every digit in the path, so the texture is
        // <baseName>_blockz_<digits>. For example, "cyberlight_blockz_12" in group "cyberlight"
        // gives texture block/cyberlight_blockz_12.
        int index = getIndex(block);
        String texture = baseName + "_blockz_" + index;

        // Blockstate
        getVariantBuilder(block.get())
                .forAllStates(state -> ConfiguredModel.builder()
                        .modelFile(models()
                                .withExistingParent(name, modLoc("block/cyberlight_base"))
                                .texture("all", modLoc("block/" + texture))
                                .texture("particle", modLoc("block/" + texture)))
                        .build());

        // Item
        itemModels()
                .withExistingParent(name, modLoc("block/cyberlight_base"))
                .texture("all", modLoc("block/" + texture))
                .texture("particle", modLoc("block/" + texture));
    }

    /**
     * This follows the same scheme as the full cyberlight blocks but uses the zeon_base parent. It
     * serves every group whose base name starts with "zeon" that no index check claimed.
     */
    private void registerZeonBlocks(DeferredBlock<?> block, String name, String baseName) {
        int index = getIndex(block);
        String texture = baseName + "_blockz_" + index;

        // Blockstate
        getVariantBuilder(block.get())
                .forAllStates(state -> ConfiguredModel.builder()
                        .modelFile(models()
                                .withExistingParent(name, modLoc("block/zeon_base"))
                                .texture("all", modLoc("block/" + texture))
                                .texture("particle", modLoc("block/" + texture)))
                        .build());

        // Item
        itemModels()
                .withExistingParent(name, modLoc("block/zeon_base"))
                .texture("all", modLoc("block/" + texture))
                .texture("particle", modLoc("block/" + texture));
    }

    /**
     * Uses the tintedglass_base parent. Both the block and the item get the texture
     * <baseName>_blockz_<index> for "all" and "particle".
     */
    private void registerTintedGlass(DeferredBlock<?> block, String name, String baseName) {
        int index = getIndex(block);
        String texture = baseName + "_blockz_" + index;

        // Blockstate
        getVariantBuilder(block.get())
                .forAllStates(state -> ConfiguredModel.builder()
                        .modelFile(models()
                                .withExistingParent(name, modLoc("block/tintedglass_base"))
                                .texture("all", modLoc("block/" + texture))
                                .texture("particle", modLoc("block/" + texture)))
                        .build());

        // Item
        itemModels()
                .withExistingParent(name, modLoc("block/tintedglass_base"))
                .texture("all", modLoc("block/" + texture))
                .texture("particle", modLoc("block/" + texture));
    }

    /**
     * Used by the three base-model helpers above to rebuild the texture name from the block id.
     */
    private int getIndex(DeferredBlock<?> block) {
        String path = block.getId().getPath(); // e.g., "cyberlight_blockz_123"
        // Every run of non-digits is deleted and the remaining digits are joined. For example,
        // "cyberlight_blockz_123" gives 123. A path with no digits leaves an empty string, and
        // Integer.parseInt then throws NumberFormatException, which stops the run.
        return Integer.parseInt(path.replaceAll("\\D+", ""));
    }

    // ------------------------------------------------------------------------
    // Regular flat blocks
    // ------------------------------------------------------------------------
    private void registerBlockVariant(DeferredBlock<?> block, String name) {
        // Blockstate
        getVariantBuilder(block.get())
                .forAllStates(state -> ConfiguredModel.builder()
                        .modelFile(models().cubeAll(name, modLoc("block/" + name)))
                        .build());

        // Item model
        itemModels().withExistingParent(name, modLoc("block/" + name));
    }

    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        // cubeAll takes the texture from the block's registry path, and simpleBlockWithItem makes
        // the item model parent that same block model.
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    // ------------------------------------------------------------------------
    // Pillars
    // ------------------------------------------------------------------------
    private void registerPillarBlock(DeferredBlock<? extends Block> block, String name) {

        // Zeon pillars get hand-made vertical and horizontal models from zeon base parents. All
        // other pillars use the provider's standard column models.
        boolean isZeon = name.startsWith("zeon");

        String sideTex = "block/" + name + "_side";
        String topTex = "block/" + name + "_top";

        // Both branches expect the textures <name>_side and <name>_top. The top texture is used
        // for the "end" faces.
        if (isZeon) {

            // Vertical
            ModelFile vertical = models()
                    .withExistingParent(name, modLoc("block/zeon_column_base"))
                    .texture("side", modLoc(sideTex))
                    .texture("end", modLoc(topTex))
                    .texture("particle", modLoc(sideTex));

            // Horizontal
            ModelFile horizontal = models()
                    .withExistingParent(name + "_horizontal", modLoc("block/zeon_column_base_horizontal"))
                    .texture("side", modLoc(sideTex))
                    .texture("end", modLoc(topTex))
                    .texture("particle", modLoc(sideTex));

            // The cast requires the block to be a RotatedPillarBlock. Any other block listed as a
            // pillar throws ClassCastException here.
            axisBlock((RotatedPillarBlock) block.get(), vertical, horizontal);

        } else {
            // This overload builds the column models itself from the side and end textures and
            // fills in the axis states.
            axisBlock(
                    (RotatedPillarBlock) block.get(),
                    modLoc(sideTex),
                    modLoc(topTex));
        }

        // The item parents block/<name>, which is the vertical model in both branches.
        itemModels().withExistingParent(name, modLoc("block/" + name));
    }

    // ---------------- Rotatable/Directional blocks ----------------
    private void registerRotatableBlock(DeferredBlock<?> block, String name) {
        // Same texture on all sides
        ModelFile baseModel = models().cubeAll(name, modLoc("block/" + name));

        // Generate blockstate variants for all 6 facings, flat, same texture, rotated for side-facing
        getVariantBuilder(block.get()).forAllStates(state -> {
            // The block must have DirectionalBlock.FACING, or getValue throws because the property
            // is missing.
            Direction facing = state.getValue(DirectionalBlock.FACING);

            // The cube_all model looks the same from every side, so the rotation only changes how
            // the texture is oriented on each face.
            int xRot = switch (facing) {
                case UP -> 0;
                case DOWN -> 180;
                default -> 90;
            };

            // The default case covers UP and DOWN, which keep y = 0.
            int yRot = switch (facing) {
                case NORTH -> 0;
                case EAST -> 90;
                case SOUTH -> 180;
                case WEST -> 270;
                default -> 0;
            };

            return ConfiguredModel.builder()
                    .modelFile(baseModel)
                    .rotationX(xRot)
                    .rotationY(yRot)
                    .build();
        });

        // The item shows the unrotated cube.
        itemModels().withExistingParent(name, baseModel.getLocation());
    }

    // ---------------- Directional variant ----------------
    private void registerTopRotateBlock(DeferredBlock<? extends Block> block, String baseName) {
        // The model is rebuilt inside the lambda for every state under the same name baseName, so
        // each facing points at one shared model file.
        getVariantBuilder(block.get()).forAllStates(state -> {
            // Requires TopRotateBlock.FACING on the block.
            Direction facing = state.getValue(TopRotateBlock.FACING);

            // Build the model with per-face textures
            ModelFile model = models()
                    .withExistingParent(baseName, "block/cube")
                    .texture("north", modLoc("block/" + baseName))
                    .texture("south", modLoc("block/" + baseName + "_side"))
                    .texture("east", modLoc("block/" + baseName + "_side"))
                    .texture("west", modLoc("block/" + baseName + "_side"))
                    .texture("up", modLoc("block/" + baseName + "_side"))
                    .texture("down", modLoc("block/" + baseName + "_side"))
                    .texture("particle", modLoc("block/" + baseName + "_side"));

            // The front texture sits on the north face. NORTH, EAST, SOUTH and WEST turn it around
            // the vertical axis, and UP and DOWN tilt it with x instead.
            int yRot = 0;
            int xRot = 0;
            switch (facing) {
                case NORTH -> yRot = 0; 
                case EAST -> yRot = 90;
                case SOUTH -> yRot = 180;
                case WEST -> yRot = 270;
                case UP -> {
                    // With x = 270 the north-facing front turns to the top, and with x = 90 it
                    // turns to the bottom.
                    xRot = 270;
                    yRot = 0;
                }
                case DOWN -> {
                    xRot = 90;
                    yRot = 0;
                }
            }

            // The builder stores the x and y rotations as separate values, so the order of these
            // two calls does not change the output.
            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .rotationX(xRot)
                    .build();
        });

        // Item model shows the front texture on the up face
        itemModels().withExistingParent(baseName, modLoc("block/" + baseName))
                .texture("north", modLoc("block/" + baseName + "_side"))
                .texture("south", modLoc("block/" + baseName + "_side"))
                .texture("east", modLoc("block/" + baseName + "_side"))
                .texture("west", modLoc("block/" + baseName + "_side"))
                .texture("up", modLoc("block/" + baseName))
                .texture("down", modLoc("block/" + baseName + "_side"))
                .texture("particle", modLoc("block/" + baseName + "_side"));
    }

    // glowing models
    private static final Set<String> GLOWING_CTM_PREFIXES = Set.of(
            "zeon");

    // ---------------- CTM variant ----------------
    private void registerCTMBlock(String name) {
        // Create the CTM blockstate JSON
        writeCTMBlockstate(name);

        // The name must contain "_blockz", because otherwise indexOf returns -1 and substring
        // throws. The base name is the text before it and is used only for the glowing-prefix
        // test.
        String baseName = name.substring(0, name.indexOf("_blockz"));
        // A CTM block counts as glowing when its base name starts with any entry in
        // GLOWING_CTM_PREFIXES, which currently means "zeon".
        boolean isGlowing = GLOWING_CTM_PREFIXES.stream().anyMatch(baseName::startsWith);

        // The glowing model parents zeon_base, and other blocks get a plain cube_all model. Either
        // way, the model is saved as block/<name>, which is the path the hand-written blockstate
        // points to.
        if (isGlowing) {
            models()
                    .withExistingParent(name, modLoc("block/zeon_base"))
                    .texture("all", modLoc("block/" + name))
                    .texture("particle", modLoc("block/" + name));
        } else {
            models().cubeAll(name, modLoc("block/" + name));
        }

        // The blockstate is the file writeCTMBlockstate wrote; one registered here would be saved
        // over it.

        if (isGlowing) {
            // The item takes the same parent choice as the block model, so glowing items also
            // render with zeon_base.
            itemModels()
                    .withExistingParent(name, modLoc("block/zeon_base"))
                    .texture("all", modLoc("block/" + name))
                    .texture("particle", modLoc("block/" + name));
        } else {
            itemModels().cubeAll(name, modLoc("block/" + name));
        }
    }

    /**
     * The output path is the same one the provider would use for this block's blockstate, which is
     * why no variant builder is called for CTM blocks.
     */
    private void writeCTMBlockstate(String name) {
        Path path = packOutput.getOutputFolder()
                .resolve("assets/betterblockz/blockstates/" + name + ".json");

        // The single variant points at the model made in registerCTMBlock. The athena loader keys
        // tell the loader to use connected textures read from block/ctm/<name>/ center, empty,
        // horizontal, vertical and particle. All six %s placeholders are the block name.
        String json = """
                {
                  "variants": {
                    "": {
                      "model": "betterblockz:block/%s"
                    }
                  },
                  "athena:loader": "athena:ctm",
                  "ctm_textures": {
                    "center": "betterblockz:block/ctm/%s/center",
                    "empty": "betterblockz:block/ctm/%s/empty",
                    "horizontal": "betterblockz:block/ctm/%s/horizontal",
                    "vertical": "betterblockz:block/ctm/%s/vertical",
                    "particle": "betterblockz:block/ctm/%s/particle"
                  }
                }
                """.formatted(name, name, name, name, name, name);

        try {
            // createDirectories creates any missing parent folders and does nothing if they
            // already exist. writeString replaces any earlier file at this path.
            Files.createDirectories(path.getParent());
            Files.writeString(path, json);
        } catch (IOException e) {
            // The IOException is wrapped unchecked because registerStatesAndModels cannot throw
            // checked exceptions, so a failed write ends the data run.
            throw new RuntimeException("Failed to write CTM blockstate for " + name, e);
        }
    }

    // -------------mural blocks
    // -------------------------------------------------------------------------
    private void registerMuralBlock(String name) {
        // create the giant JSON
        writeMuralBlockstate(name);

        // plain cube model for the block and item
        models().cubeAll(name, modLoc("block/" + name));

        // The blockstate is the file writeMuralBlockstate wrote; one registered here would be
        // saved over it.

        itemModels().cubeAll(name, modLoc("block/" + name));
    }

    /**
     * Like the CTM writer, this writes the blockstate straight to the path the provider would use
     * for this block.
     */
    private void writeMuralBlockstate(String name) {
        Path path = packOutput.getOutputFolder()
                .resolve("assets/betterblockz/blockstates/" + name + ".json");

        // Declares a 2 by 2 "giant" texture set for the athena loader. The keys 1 to 4 map to the
        // textures block/ctm/<name>/0 to 3, a separate particle texture is given, and the model is
        // the cube_all made in registerMuralBlock.
        String json = """
                {
                  "variants": {
                    "": {
                      "model": "betterblockz:block/%s"
                    }
                  },
                  "athena:loader": "athena:giant",
                  "ctm_textures": {
                    "1": "betterblockz:block/ctm/%s/0",
                    "2": "betterblockz:block/ctm/%s/1",
                    "3": "betterblockz:block/ctm/%s/2",
                    "4": "betterblockz:block/ctm/%s/3",
                    "particle": "betterblockz:block/ctm/%s/particle"
                  },
                  "height": 2,
                  "width": 2
                }
                """.formatted(
                name, // model
                name, // 0
                name, // 1
                name, // 2
                name, // 3
                name // particle
        );

        // Folder creation and file replacement work the same way as in writeCTMBlockstate, and a
        // failure again ends the run.
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, json);
        } catch (IOException e) {
            throw new RuntimeException("Failed to write mural blockstate for " + name, e);
        }
    }

    // ------------------------------------------------------------------------
    // Number Blocks (0-9)
    // ------------------------------------------------------------------------
    private void registerNumberBlock(DeferredBlock<?> block, String name) {
        // Creates ten models, <name>_0 to <name>_9. Each parents number_base and takes its texture
        // from block/number/<name>_<digit>.
        for (int i = 0; i <= 9; i++) {
            // For example, i = 7 with name "number_blockz_1" gives the model number_blockz_1_7.
            String modelName = name + "_" + i;

            models()
                    .withExistingParent(modelName, modLoc("block/number_base"))
                    .texture("all", modLoc("block/number/" + modelName))
                    .texture("particle", modLoc("block/number/" + modelName));
        }

        // The item is a flat generated sprite using block/number/<name>, not one of the ten block
        // models.
        itemModels()
                .withExistingParent(name, "item/generated")
                .texture("layer0", modLoc("block/number/" + name));
    }

    private void registerMultiTextureBlock(
            DeferredBlock<?> block,
            String name) {
        // Mode 0 uses the base texture <name>, and modes 1 to 4 use <name>_1 to <name>_4.
        ModelFile base = models().cubeAll(name, modLoc("block/" + name));

        // extras[k] holds the model for mode k + 1, so the array covers modes 1 to 4.
        ModelFile[] extras = new ModelFile[4];
        for (int i = 1; i <= 4; i++) {
            extras[i - 1] = models().cubeAll(name + "_" + i, modLoc("block/" + name + "_" + i));
        }

        getVariantBuilder(block.get()).forAllStates(state -> {
            // A mode of 0 picks the base model, and mode m from 1 to 4 picks extras[m - 1]; for
            // example, mode 3 gives <name>_3. MODE values above 4 would index past the array.
            int mode = state.getValue(MultiTextureBlock.MODE);
            return ConfiguredModel.builder()
                    .modelFile(mode == 0 ? base : extras[mode - 1])
                    .build();
        });

        itemModels().withExistingParent(name, base.getLocation());
    }

    // ---------------- Helper ----------------
    private boolean contains(int[] arr, int value) {
        // A linear scan, where an empty array always returns false. This is how groups without
        // config entries fall through every index check.
        for (int v : arr)
            if (v == value)
                return true;
        return false;
    }

    private void registerCobbleTransmuter() {
        // The registry path provides the model names <path>_normal, _lava and _water and their
        // matching texture names.
        String baseName = ModBlocks.TRANSMUTER_BLOCKZ.getId().getPath();

        ModelFile normal = models().cubeAll(
                baseName + "_normal",
                modLoc("block/" + baseName + "_normal"));

        ModelFile lava = models().cubeAll(
                baseName + "_lava",
                modLoc("block/" + baseName + "_lava"));

        ModelFile water = models().cubeAll(
                baseName + "_water",
                modLoc("block/" + baseName + "_water"));

        getVariantBuilder(ModBlocks.TRANSMUTER_BLOCKZ.get())
                .forAllStates(state -> {
                    CobbleTransmuterBlock.Mode mode = state.getValue(CobbleTransmuterBlock.MODE);

                    // LAVA and WATER get their own models, and every other Mode value falls back
                    // to the normal model.
                    ModelFile model = switch (mode) {
                        case LAVA -> lava;
                        case WATER -> water;
                        default -> normal;
                    };

                    return ConfiguredModel.builder()
                            .modelFile(model)
                            .build();
                });

        // The item always shows the normal model, whatever state the block is placed in.
        itemModels().withExistingParent(
                baseName,
                modLoc("block/" + baseName + "_normal"));
    }

}
