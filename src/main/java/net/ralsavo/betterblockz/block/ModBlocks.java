package net.ralsavo.betterblockz.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.betterblockz.block.custom.BetterBlock;
import net.ralsavo.betterblockz.block.custom.CTMBlock;
import net.ralsavo.betterblockz.block.custom.ChromaGlassBlock;
import net.ralsavo.betterblockz.block.custom.CobbleTransmuterBlock;
import net.ralsavo.betterblockz.block.custom.ConversionBlock;
import net.ralsavo.betterblockz.block.custom.CyberLightRedstoneControlBlock;
import net.ralsavo.betterblockz.block.custom.FlatBarLightBlock;
import net.ralsavo.betterblockz.block.custom.FlatBarLightVerticalBlock;
import net.ralsavo.betterblockz.block.custom.GlowingBlock;
import net.ralsavo.betterblockz.block.custom.GlowingCTMBlock;
import net.ralsavo.betterblockz.block.custom.LightPanelBlock;
import net.ralsavo.betterblockz.block.custom.MultiTextureBlock;
import net.ralsavo.betterblockz.block.custom.MuralCTMBlock;
import net.ralsavo.betterblockz.block.custom.RotatableBlock;
import net.ralsavo.betterblockz.block.custom.TopRotateBlock;
import net.ralsavo.betterblockz.block.custom.WallOrFloorLightBlock;
import net.ralsavo.betterblockz.item.ModItems;
import net.ralsavo.betterblockz.util.CustomColorMap;
import net.ralsavo.betterblockz.util.ModColorSets;
import net.ralsavo.betterblockz.util.ModProps;

/**
 * Every block of the mod. Variant families are registered as "<family>_blockz_<i>", so the data
 * providers, the tools and the variant switching can all find a block's family from its id.
 */
public class ModBlocks {
    /**
     * Declared before every holder below: static fields initialise in textual order, and
     * registerBlock would otherwise see a null register.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("betterblockz");

    /**
     * How the lang provider names a family's variants: by colour, as "Base" then numbers, or by
     * number alone.
     */
    public enum NamingMode { COLOR, PATTERN, NUMBERED }

    /**
     * One family's shape: how many variants it has, how they are named, and which indices get a
     * special block class instead of a plain BetterBlock.
     */
    public record BaseConfig(int variantCount, NamingMode namingMode, int[] pillars, int[] ctm,
                             int[] rotatables, int[] topRotates, int[] mural, int[] multiTexture) {}

    // Family name -> its blocks, in registration order, so the creative tab and layouts are stable.
    public static final Map<String, DeferredBlock<?>[]> VARIANTS = new LinkedHashMap<>();
    /**
     * The same holders as VARIANTS, kept as typed lists.
     */
    public static final Map<String, List<DeferredBlock<Block>>> FAMILY_INDEX = new LinkedHashMap<>();
    public static final Map<String, BaseConfig> BASE_CONFIGS = new LinkedHashMap<>();
    // Colour family name -> its prefix, e.g. "zeon_red" -> "zeon".
    public static final Map<String, String> TRACKED_FAMILIES = new LinkedHashMap<>();
    /**
     * Unordered, so these are for lookup by family name only.
     */
    public static final Map<String, int[]> VARIANTS_PILLARS = new HashMap<>();
    public static final Map<String, int[]> VARIANTS_CTM = new HashMap<>();

    /**
     * These single blocks have no "_blockz_" in their id, so they belong to no family.
     */
    public static final DeferredBlock<Block> BLOCKZ_CORE = registerBlock("blockz_core", () -> new BetterBlock(ModProps.defaultBlocks()));
    public static final DeferredBlock<Block> AURORA_BLOCKZ = registerBlock("aurora_blockz", () -> new BetterBlock(ModProps.defaultBlocks()));
    public static final DeferredBlock<Block> STONE_BLOCKZ = registerBlock("stone_blockz", () -> new BetterBlock(ModProps.defaultBlocks()));
    public static final DeferredBlock<Block> DIRT_BLOCKZ = registerBlock("dirt_blockz", () -> new BetterBlock(ModProps.defaultBlocks()));
    public static final DeferredBlock<Block> Z_MOVING = registerBlock("z_moving", () -> new BetterBlock(ModProps.defaultBlocks()));
    public static final DeferredBlock<ConversionBlock> VARIANT_SHUFFLER = registerBlock("variant_shuffler", () -> new ConversionBlock(ModProps.defaultBlocks()));
    public static final DeferredBlock<Block> FLAT_LAMP = registerBlock("flat_lamp", () -> new BetterBlock(ModProps.glowing_number_decal()));
    public static final DeferredBlock<CobbleTransmuterBlock> TRANSMUTER_BLOCKZ = registerBlock("transmuter_blockz", () -> new CobbleTransmuterBlock(ModProps.defaultBlocks()));

    /**
     * Sixteen lights per shape. The ids "<prefix>_<i>" have no "_blockz_", so lights are never
     * taken for a family.
     */
    public static final List<DeferredBlock<Block>> CYBERLIGHT_THIN = registerLights("cyberlight_thin", WallOrFloorLightBlock::new);
    public static final List<DeferredBlock<Block>> CYBERLIGHT_THIN_ALT = registerLights("cyberlight_thin_alt", LightPanelBlock::new);
    public static final List<DeferredBlock<Block>> CYBERLIGHT_BAR = registerLights("cyberlight_bar", FlatBarLightBlock::new);
    public static final List<DeferredBlock<Block>> CYBERLIGHT_BAR_VERTICAL = registerLights("cyberlight_bar_vertical", FlatBarLightVerticalBlock::new);

    /**
     * Must stay above the static block: pattern and plain read it there, and before this line it
     * would still be null.
     */
    private static final int[] NONE = {};

    static {
        // Pattern families: one pillar, CTM, rotatable, top-rotate, mural and multi-texture
        // variant each, the rest plain.
        for (String name : List.of("iron", "copper", "gold", "jelt", "diamond", "ironslate", "forgecopper",
                "eclipse", "armz", "stone", "fort", "zane", "iszm", "synthalloy", "ambercore", "korp", "vect",
                "vena", "cray", "reed", "crimson", "ironslateredstone", "lave", "mint", "azur", "bitt",
                "lairstain", "lairdecay", "lairhusk", "lairflesh", "lairblood", "tank", "metalzone_iron",
                "metalzone_rustyiron", "metalzone_copper", "metalzone_rustycopper", "gold_frame_platform",
                "diamond_frame_platform", "reactor", "kryp", "sync")) {
            // Eight variants: 1 to 6 get special classes, while 0 and 7 are plain.
            registerFamily(name, pattern(8));
        }
        // The recipes read ztyl up to index 13 and lablink up to index 19.
        registerFamily("ztyl", pattern(14));
        // Past index 6 every variant is plain, so indices 7 to 19 here are BetterBlocks.
        registerFamily("lablink", pattern(20));
        registerFamily("hazard", plain(10, NamingMode.NUMBERED));
        // zoea_blockz_0..3 are the bases the colour changer enters the zoea_0..zoea_3 families from.
        registerFamily("zoea", plain(4, NamingMode.PATTERN));
        // Colour sets: one variant per SetColor, in SetColor order.
        for (String name : List.of("cyberlight", "cyberlight_alt", "myst", "agon", "tintedglass", "zoea_0",
                "zoea_1", "zoea_2", "zoea_3", "number", "zenohex", "reactor_1", "reactor_7", "lablink_19")) {
            // The count of 16 has to match SetColor.values().length, because each index stands for
            // one colour.
            registerFamily(name, plain(16, NamingMode.COLOR));
        }
        registerFamily("cyberlight_secret", plain(16, NamingMode.PATTERN));
        registerFamily("cyberlight_cycle", plain(16, NamingMode.NUMBERED));
        // Colour families: one family per colour, the colour changer steps between them.
        for (String prefix : List.of("zeon", "zeno", "zome")) {
            for (ModColorSets.SetColor color : ModColorSets.SetColor.values()) {
                // 3 prefixes times 16 colours gives 48 families, each mapped back to its prefix.
                TRACKED_FAMILIES.put(color.withPrefix(prefix), prefix);
                // Here the pillar sits at index 2 and CTM at index 1, the reverse of pattern().
                registerFamily(color.withPrefix(prefix), new BaseConfig(4, NamingMode.PATTERN,
                        new int[]{2}, new int[]{1}, NONE, NONE, NONE, NONE));
            }
        }
    }

    /**
     * Index 1 is the pillar, 2 CTM, 3 rotatable, 4 top-rotate, 5 mural and 6 multi-texture; every
     * other index is plain.
     */
    private static BaseConfig pattern(int count) {
        return new BaseConfig(count, NamingMode.PATTERN, new int[]{1}, new int[]{2}, new int[]{3},
                new int[]{4}, new int[]{5}, new int[]{6});
    }

    private static BaseConfig plain(int count, NamingMode namingMode) {
        return new BaseConfig(count, namingMode, NONE, NONE, NONE, NONE, NONE, NONE);
    }

    /**
     * Registers a block with a plain block item of the same id.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> holder = BLOCKS.register(name, block);
        // The block is looked up only when the item is built, because the holder is empty until
        // blocks are registered.
        ModItems.ITEMS.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        return holder;
    }

    /**
     * Sixteen always-lit lights "<prefix>_<i>", one per colour texture.
     */
    private static List<DeferredBlock<Block>> registerLights(String prefix, Function<BlockBehaviour.Properties, Block> factory) {
        List<DeferredBlock<Block>> lights = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Every light in a set gets the same class and lit properties; only the id differs.
            lights.add(registerBlock(prefix + "_" + i, () -> factory.apply(ModProps.cyberLightOn())));
        }
        // The copy is unmodifiable, so callers cannot change the set.
        return List.copyOf(lights);
    }

    /**
     * Registers every variant of a family; each block item carries its "Type:" lore.
     */
    private static void registerFamily(String name, BaseConfig config) {
        BASE_CONFIGS.put(name, config);
        VARIANTS_PILLARS.put(name, config.pillars());
        VARIANTS_CTM.put(name, config.ctm());
        List<DeferredBlock<Block>> family = new ArrayList<>();
        for (int i = 0; i < config.variantCount(); i++) {
            // The loop variable is not effectively final, so the lambdas capture this copy
            // instead.
            int index = i;
            String id = name + "_blockz_" + i;
            DeferredBlock<Block> block = BLOCKS.register(id, () -> createVariant(name, config, index));
            // The lore is fixed when the item is built, from the id, config and index.
            ModItems.ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()
                    .component(DataComponents.LORE, ModTooltips.buildLore(id, config, index))));
            family.add(block);
        }
        FAMILY_INDEX.put(name, family);
        // An array of the same holders, in the same order as FAMILY_INDEX.
        VARIANTS.put(name, family.toArray(new DeferredBlock<?>[0]));
    }

    /**
     * The block class follows the same order of checks as ModBlockStateProvider, so every block
     * gets the states its models are generated for.
     */
    private static Block createVariant(String family, BaseConfig config, int index) {
        // The map colour depends on both the family and the index, so variants of one family can
        // differ.
        BlockBehaviour.Properties props = propertiesFor(family).mapColor(CustomColorMap.getVariantColor(family, index));
        // This matches every "zeon" colour family; "zeno" and "zome" never glow.
        boolean glowing = family.startsWith("zeon");
        // The first match wins, so the order matters. zeon_red_blockz_2 becomes a plain
        // RotatedPillarBlock, not a glowing one. A cyberlight or zeon family never reaches the
        // mural or multi-texture checks; iron_blockz_5 becomes a MuralCTMBlock.
        if (contains(config.pillars(), index)) return new RotatedPillarBlock(props);
        if (contains(config.ctm(), index)) return glowing ? new GlowingCTMBlock(props) : new CTMBlock(props);
        if (contains(config.rotatables(), index)) return new RotatableBlock(props);
        if (contains(config.topRotates(), index)) return new TopRotateBlock(props);
        if (family.startsWith("cyberlight")) return new CyberLightRedstoneControlBlock(props);
        if (glowing) return new GlowingBlock(props);
        if (family.equals("tintedglass")) return new ChromaGlassBlock(props);
        if (contains(config.mural(), index)) return new MuralCTMBlock(props);
        if (contains(config.multiTexture(), index)) return new MultiTextureBlock(props);
        return new BetterBlock(props);
    }

    /**
     * The order matters. "metalzone_copper" and "forgecopper" contain "copper" and so take copper
     * properties before the metalzone check. "ironslateredstone" matches the ironslate prefix.
     */
    private static BlockBehaviour.Properties propertiesFor(String family) {
        if (family.startsWith("zeon")) return ModProps.zeon();
        if (family.startsWith("cyberlight")) return ModProps.cyberLight(CyberLightRedstoneControlBlock.LIT);
        if (family.contains("copper")) return ModProps.copper();
        if (family.startsWith("metalzone")) return ModProps.metalZoneIron();
        if (family.startsWith("ironslate") || family.equals("crimson")) return ModProps.ironSlate();
        return switch (family) {
            case "tintedglass" -> ModProps.chromaGlass();
            case "tank" -> ModProps.tank();
            case "number" -> ModProps.number_decal();
            case "ztyl" -> ModProps.steel();
            default -> ModProps.defaultBlocks();
        };
    }

    /**
     * The lang key suffix of a variant's "Type:" line (tooltip.betterblockz.behavior.*).
     */
    public static String getBehaviorKey(BaseConfig config, int index) {
        // Only these four have a line of their own. Mural, multi-texture, cyberlight and glowing
        // variants all read "standard".
        if (contains(config.pillars(), index)) return "pillar";
        if (contains(config.ctm(), index)) return "ctm";
        if (contains(config.rotatables(), index)) return "rotatable";
        if (contains(config.topRotates(), index)) return "top_rotate";
        return "standard";
    }

    /**
     * The registered block with the path "betterblockz:<key>", or null.
     */
    public static Block getBlockByKey(String key) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("betterblockz", key));
    }

    private static boolean contains(int[] indices, int index) {
        // This is a linear scan; the shown configs hold at most one index per array.
        return Arrays.stream(indices).anyMatch(i -> i == index);
    }
}
