// Stand-in for the host (Minecraft): the vanilla blocks the mod names, registered as minecraft:<id> on first use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Registers each block under the minecraft namespace as the class initialises, as Minecraft does,
 * but only as plain Block, RotatedPillarBlock or TransparentBlock, so none of Minecraft's special
 * block classes or their behaviour is present.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air().replaceable().noCollission()));
    /**
     * Minecraft's water and lava are LiquidBlock instances backed by a fluid; these are plain
     * blocks with no fluid and no level state.
     */
    public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().mapColor(MapColor.WATER)));
    public static final Block LAVA = register("lava", new Block(BlockBehaviour.Properties.of().replaceable().noCollission()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block ANDESITE = register("andesite", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block BLACKSTONE = register("blackstone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    /**
     * The flat strength 1.0 on this and the other plain blocks below differs from Minecraft, where
     * for example dirt has 0.5, netherrack 0.4, the crafting table 2.5, and obsidian 50 with blast
     * resistance 1200.
     */
    public static final Block CLAY = register("clay", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    /**
     * Minecraft gives cobbled deepslate hardness 3.5 and cobblestone, mossy cobblestone and smooth
     * stone hardness 2.0, not the 1.5 used here.
     */
    public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block DIRT_PATH = register("dirt_path", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    /**
     * Minecraft's grass block ticks randomly; randomTicks is not set here, so isRandomlyTicking
     * gives false.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    /**
     * Minecraft's chest is a ChestBlock of strength 2.5 whose block entity comes from its class;
     * this plain block of strength 1.0 gets one only from the markHasBlockEntity call in the
     * static block.
     */
    public static final Block CHEST = register("chest", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5.0f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5.0f, 6.0f).requiresCorrectToolForDrops()));
    /**
     * Minecraft's gold block has hardness 3.0, not 5.0.
     */
    public static final Block GOLD_BLOCK = register("gold_block", new Block(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5.0f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block ICE = register("ice", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5.0f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block NETHERRACK = register("netherrack", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    /**
     * Minecraft's piston is a PistonBaseBlock with a six-way facing and an extended state, and it
     * moves blocks; this plain block has none of that.
     */
    public static final Block PISTON = register("piston", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block SMOOTH_STONE = register("smooth_stone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block SOUL_SAND = register("soul_sand", new Block(BlockBehaviour.Properties.of().strength(1.0f)));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.DEEPSLATE).strength(3.0f, 6.0f).requiresCorrectToolForDrops()));
    public static final Block CRIMSON_STEM = register("crimson_stem", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0f)));
    public static final Block GLASS = register("glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    /**
     * In Minecraft the mushrooms and the fungus are plant blocks that stay only on suitable
     * ground; these plain blocks only lack collision.
     */
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new Block(BlockBehaviour.Properties.of().noCollission().strength(0.0f)));
    public static final Block RED_MUSHROOM = register("red_mushroom", new Block(BlockBehaviour.Properties.of().noCollission().strength(0.0f)));
    public static final Block CRIMSON_FUNGUS = register("crimson_fungus", new Block(BlockBehaviour.Properties.of().noCollission().strength(0.0f)));
    public static final Block WHITE_WOOL = register("white_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block ORANGE_WOOL = register("orange_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block MAGENTA_WOOL = register("magenta_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block LIGHT_BLUE_WOOL = register("light_blue_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block YELLOW_WOOL = register("yellow_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block LIME_WOOL = register("lime_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block PINK_WOOL = register("pink_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block GRAY_WOOL = register("gray_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block LIGHT_GRAY_WOOL = register("light_gray_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block CYAN_WOOL = register("cyan_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block PURPLE_WOOL = register("purple_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block BLUE_WOOL = register("blue_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block BROWN_WOOL = register("brown_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block GREEN_WOOL = register("green_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block RED_WOOL = register("red_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block BLACK_WOOL = register("black_wool", new Block(BlockBehaviour.Properties.of().strength(0.8f)));
    public static final Block WHITE_STAINED_GLASS = register("white_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block ORANGE_STAINED_GLASS = register("orange_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block MAGENTA_STAINED_GLASS = register("magenta_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block LIGHT_BLUE_STAINED_GLASS = register("light_blue_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block YELLOW_STAINED_GLASS = register("yellow_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block LIME_STAINED_GLASS = register("lime_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block PINK_STAINED_GLASS = register("pink_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block GRAY_STAINED_GLASS = register("gray_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block LIGHT_GRAY_STAINED_GLASS = register("light_gray_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block CYAN_STAINED_GLASS = register("cyan_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block PURPLE_STAINED_GLASS = register("purple_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block BLUE_STAINED_GLASS = register("blue_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block BROWN_STAINED_GLASS = register("brown_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block GREEN_STAINED_GLASS = register("green_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block RED_STAINED_GLASS = register("red_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block BLACK_STAINED_GLASS = register("black_stained_glass", new TransparentBlock(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion()));
    public static final Block WHITE_TERRACOTTA = register("white_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block ORANGE_TERRACOTTA = register("orange_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block MAGENTA_TERRACOTTA = register("magenta_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block LIGHT_BLUE_TERRACOTTA = register("light_blue_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block YELLOW_TERRACOTTA = register("yellow_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block LIME_TERRACOTTA = register("lime_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block PINK_TERRACOTTA = register("pink_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block GRAY_TERRACOTTA = register("gray_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block LIGHT_GRAY_TERRACOTTA = register("light_gray_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block CYAN_TERRACOTTA = register("cyan_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block PURPLE_TERRACOTTA = register("purple_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block BLUE_TERRACOTTA = register("blue_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block BROWN_TERRACOTTA = register("brown_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block GREEN_TERRACOTTA = register("green_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block RED_TERRACOTTA = register("red_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));
    public static final Block BLACK_TERRACOTTA = register("black_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25f, 4.2f).requiresCorrectToolForDrops()));

    static {
        Block.markHasBlockEntity(CHEST);
    }

    private Blocks() {
    }

    private static Block register(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
    }
}
