/*
 * Generates the mod's crafting and stonecutting recipe data when data generation runs.
 * buildRecipes is the entry point: it writes fixed shaped and shapeless recipes directly, hands
 * the tool recipes to buildItemRecipes, and builds each block family through registerCustom.
 * registerCustom looks the family up by base name in ModBlocks.VARIANTS, writes one 3x3 ring
 * recipe for the first entry, and writes stonecutter recipes both ways between that entry and
 * every other entry. addThinStonecutRecipes does the same two-way stonecutting for the list-based
 * cyberlight groups. When two recipes share a result item, they need distinct explicit ids,
 * because the no-argument save derives the id from the result.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.item.ModItems;
import net.ralsavo.betterblockz.util.ModColorSets;

import org.jetbrains.annotations.NotNull;

/**
 * Every recipe is written under the "betterblockz" namespace, either through explicit ids or
 * through the result block's own registry key.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {

    /**
     * Common "c" namespace tags let any item carrying the tag fill the slot, so ingots from other
     * mods work as well as vanilla ones.
     */
    private static final TagKey<Item> COPPER_INGOTS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "ingots/copper"));
    private static final TagKey<Item> IRON_INGOTS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "ingots/iron"));
    private static final TagKey<Item> GOLD_INGOTS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "ingots/gold"));
    private static final TagKey<Item> DIAMOND_GEMS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "gems/diamond"));
    /**
     * Steel is used only by the 16-ztyl recipe in buildItemRecipes and by its unlock criterion; if
     * no item carries this tag, that ingredient matches nothing.
     */
    private static final TagKey<Item> STEEL_INGOTS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "ingots/steel"));

    /**
     * Holds the same four values that registerCustom takes: the centre, edge and corner
     * ingredients and the output count.
     */
    public record CustomRecipe(Ingredient center, Ingredient edge, Ingredient corner, int count) {}

    /**
     * The registry lookup is asynchronous and is resolved by RecipeProvider before buildRecipes
     * runs.
     */
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Many of the registerCustom calls below build ingredients from
     * ModBlocks.VARIANTS.get(key)[n]. Those expressions are evaluated before registerCustom's own
     * null check, so the key must exist and the array must be long enough, or data generation
     * stops with an exception. The lookups read ModBlocks.VARIANTS directly, not anything
     * registerCustom writes, so the order of the calls here does not affect them.
     */
    @Override
    protected void buildRecipes(@NotNull RecipeOutput recipeOutput) {

        // Blockz Core
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.BLOCKZ_CORE.get(), 8)
                .define('C', Items.COBBLESTONE)
                .define('S', Items.STONE)
                .define('M', Items.SMOOTH_STONE)
                .pattern("SCS")
                .pattern("CMC")
                .pattern("SCS")
                .unlockedBy("has_cobble", has(Items.COBBLESTONE))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_core_cobble"));

        // This is the same 3x3 layout as the recipe above with the C and S letters swapped, so
        // stone and cobblestone trade places. It needs its own id because the result is identical.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.BLOCKZ_CORE.get(), 8)
                .define('S', Items.COBBLESTONE)
                .define('C', Items.STONE)
                .define('M', Items.SMOOTH_STONE)
                .pattern("SCS")
                .pattern("CMC")
                .pattern("SCS")
                .unlockedBy("has_cobble", has(Items.COBBLESTONE))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_core_stone"));

        // Asymmetric layout: a top row of cobblestone, smooth stone in the centre with cobblestone
        // to its left and stone to its right, and a bottom row of stone. Each of the four core
        // recipes yields 8 cores.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.BLOCKZ_CORE.get(), 8)
                .define('S', Items.COBBLESTONE)
                .define('C', Items.STONE)
                .define('M', Items.SMOOTH_STONE)
                .pattern("SSS")
                .pattern("SMC")
                .pattern("CCC")
                .unlockedBy("has_cobble", has(Items.COBBLESTONE))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_core_mix1"));

        // The same layout as mix1 with the materials reversed, so a player can place either
        // material in the top row.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.BLOCKZ_CORE.get(), 8)
                .define('C', Items.COBBLESTONE)
                .define('S', Items.STONE)
                .define('M', Items.SMOOTH_STONE)
                .pattern("SSS")
                .pattern("SMC")
                .pattern("CCC")
                .unlockedBy("has_cobble", has(Items.COBBLESTONE))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("betterblockz", "blockz_core_mix2"));

        //Stone Blockz
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.STONE_BLOCKZ.get(), 16)
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('C', Items.COBBLESTONE)
                .pattern("CCC")
                .pattern("CSC")
                .pattern("CCC")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);


        //Variant Shuffler
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.VARIANT_SHUFFLER.get(), 5)
                .define('C', ModBlocks.BLOCKZ_CORE.get())
                .pattern("C C")
                .pattern(" C ")
                .pattern("C C")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        //Aurora Blockz
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.AURORA_BLOCKZ.get(), 16)
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('D', Items.GLASS)
                .define('C', Ingredient.of(Tags.Items.DYES))
                .pattern("SCS")
                .pattern("CDC")
                .pattern("SCS")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        //Transmuter Blockz
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.TRANSMUTER_BLOCKZ.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('I', Items.IRON_INGOT)
                .define('G', Items.GOLD_INGOT)
                .define('L', Items.LAVA_BUCKET)
                .define('W', Items.WATER_BUCKET)
                .pattern("SIS")
                .pattern("WGL")
                .pattern("SIS")
                .unlockedBy("has_lava_bucket", has(Items.LAVA_BUCKET))
                .save(recipeOutput);

        // ITEM RECIPES
        buildItemRecipes(recipeOutput);


        // Each call writes a ring recipe: the centre item, four edge items and four corner items.
        // For example, one iron ingot surrounded by eight blockz cores yields 8 of the first iron
        // variant, and every further iron variant is reachable by stonecutter.
        registerCustom("iron", Ingredient.of(IRON_INGOTS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("copper", Ingredient.of(COPPER_INGOTS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("gold", Ingredient.of(GOLD_INGOTS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // Unlike iron, the edges here are plain stone and only the four corners use blockz cores,
        // so the recipe costs 4 cores instead of 8.
        registerCustom("jelt", Ingredient.of(GOLD_INGOTS), Ingredient.of(Blocks.STONE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("diamond", Ingredient.of(DIAMOND_GEMS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // An Ingredient built from several items accepts any of them in each slot, so deepslate
        // and cobbled deepslate can be mixed around the ring.
        registerCustom("ironslate", Ingredient.of(IRON_INGOTS), Ingredient.of(Items.DEEPSLATE,Items.COBBLED_DEEPSLATE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("forgecopper", Ingredient.of(COPPER_INGOTS), Ingredient.of(Blocks.STONE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("eclipse", Ingredient.of(Items.CHARCOAL,Items.COAL), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // Uses the first eclipse variant as the surrounding material, so the eclipse family must
        // hold at least one entry.
        registerCustom("armz", Ingredient.of(Items.GREEN_DYE), Ingredient.of(ModBlocks.VARIANTS.get("eclipse")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("eclipse")[0].get().asItem()), 8, recipeOutput);
        registerCustom("stone", Ingredient.of(Items.STONE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // The yield is 16 rather than 8: iron in the centre, coal or charcoal on the four edges,
        // cores on the corners.
        registerCustom("ztyl", Ingredient.of(IRON_INGOTS), Ingredient.of(Items.CHARCOAL,Items.COAL), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 16, recipeOutput);
        // Requires the ztyl family to hold at least 9 entries. The zane and iszm lines below need
        // 10 and 11, and the zome block further down needs 14.
        registerCustom("fort", Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[8].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[8].get().asItem()), 8, recipeOutput);
        registerCustom("zane", Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[9].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[9].get().asItem()), 8, recipeOutput);
        registerCustom("iszm", Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[10].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[10].get().asItem()), 8, recipeOutput);
        registerCustom("synthalloy", Ingredient.of(IRON_INGOTS), Ingredient.of(Items.QUARTZ), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 16, recipeOutput);
        // ambercore and lablink share the same surround, the first synthalloy variant, and differ
        // only by the dye in the centre.
        registerCustom("ambercore", Ingredient.of(Items.ORANGE_DYE), Ingredient.of(ModBlocks.VARIANTS.get("synthalloy")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("synthalloy")[0].get().asItem()), 8, recipeOutput);
        registerCustom("lablink", Ingredient.of(Items.WHITE_DYE), Ingredient.of(ModBlocks.VARIANTS.get("synthalloy")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("synthalloy")[0].get().asItem()), 8, recipeOutput);
        registerCustom("korp", Ingredient.of(IRON_INGOTS), Ingredient.of(Blocks.BLACKSTONE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("vect", Ingredient.of(Items.GHAST_TEAR), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("vena", Ingredient.of(Items.ENDER_PEARL), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("cray", Ingredient.of(Blocks.CLAY), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("reed", Ingredient.of(Items.SUGAR_CANE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("myst", Ingredient.of(Items.BROWN_MUSHROOM,Items.RED_MUSHROOM), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // Either a crimson stem or a crimson fungus works as the centre, surrounded by eight of
        // the first ironslate variant.
        registerCustom("crimson", Ingredient.of(Items.CRIMSON_STEM,Items.CRIMSON_FUNGUS), Ingredient.of(ModBlocks.VARIANTS.get("ironslate")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("ironslate")[0].get().asItem()), 8, recipeOutput);
        registerCustom("ironslateredstone", Ingredient.of(Items.REDSTONE), Ingredient.of(ModBlocks.VARIANTS.get("ironslate")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("ironslate")[0].get().asItem()), 8, recipeOutput);
        // The roles are inverted here: ironslate fills the centre and corners, and yellow dye goes
        // on the four edges, so the recipe costs four dyes.
        registerCustom("hazard", Ingredient.of(ModBlocks.VARIANTS.get("ironslate")[0].get().asItem()), Ingredient.of(Items.YELLOW_DYE), Ingredient.of(ModBlocks.VARIANTS.get("ironslate")[0].get().asItem()), 8, recipeOutput);
        registerCustom("lave", Ingredient.of(Items.ICE), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // An aurora block in the centre of eight cores; fort, zane, iszm and the zoea loop reuse
        // aurora as a centre around other families.
        registerCustom("agon", Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);

        registerCustom("mint", Ingredient.of(Items.SLIME_BALL), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("azur", Ingredient.of(Items.LAPIS_LAZULI), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        // Coal or charcoal sits in the centre with aurora blocks on the edges, so the recipe costs
        // 4 aurora blocks and 4 cores.
        registerCustom("bitt", Ingredient.of(Items.COAL, Items.CHARCOAL), Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);

        // The five lair recipes share a netherrack-edge and core-corner frame and differ only in
        // the centre item.
        registerCustom("lairstain", Ingredient.of(Items.SPIDER_EYE), Ingredient.of(Items.NETHERRACK), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("lairdecay", Ingredient.of(Items.BROWN_MUSHROOM), Ingredient.of(Items.NETHERRACK), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("lairhusk", Ingredient.of(Items.NETHER_WART), Ingredient.of(Items.NETHERRACK), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("lairflesh", Ingredient.of(Items.ROTTEN_FLESH), Ingredient.of(Items.NETHERRACK), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("lairblood", Ingredient.of(Items.CRIMSON_FUNGUS), Ingredient.of(Items.NETHERRACK), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);

        // cyberlight and cyberlight_alt use the same three materials with glass and cores swapped
        // between edges and corners, which keeps the two recipes distinct in the grid.
        registerCustom("cyberlight", Ingredient.of(Items.GLOWSTONE_DUST), Ingredient.of(Items.GLASS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);
        registerCustom("cyberlight_alt", Ingredient.of(Items.GLOWSTONE_DUST), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(Items.GLASS), 8, recipeOutput);
        // Glass fills all eight outer slots around a single aurora block.
        registerCustom("tintedglass", Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(Items.GLASS), Ingredient.of(Items.GLASS), 8, recipeOutput);


        // The first ztyl variant fills the centre and corners, and stone goes on the edges.
        registerCustom("zoea", Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[0].get().asItem()), Ingredient.of(Items.STONE), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[0].get().asItem()), 8, recipeOutput);
        // Requires the zoea family to hold at least 4 entries; each pass builds the family named
        // zoea_0 to zoea_3 from an aurora centre ringed by the matching zoea variant. A missing
        // zoea_i family produces nothing, because registerCustom returns early.
        for (int i = 0; i < 4; i++) {
            registerCustom("zoea_" + i, Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(ModBlocks.VARIANTS.get("zoea")[i].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("zoea")[i].get().asItem()), 8, recipeOutput);
        }
        registerCustom("tank", Ingredient.of(Items.OBSIDIAN), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);

        // Paper edges and core corners around an aurora centre; this is one of the 16-yield rings.
        registerCustom("number", Ingredient.of(ModBlocks.AURORA_BLOCKZ.get()), Ingredient.of(Items.PAPER), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 16, recipeOutput);

        // =====================================================================
        // COLOR-SET VARIANT RECIPES
        // =====================================================================

        // zeon_<color>: cyberlight variant of that color in the centre, eclipse on edges and corners
        {
            // Built once and shared by every colour's recipe, since the same surround ingredient
            // is used for each one.
            Ingredient eclipse0 = Ingredient.of(ModBlocks.VARIANTS.get("eclipse")[0].get().asItem());
            // c.ordinal() indexes the cyberlight family, so its variants must follow the enum's
            // declaration order and number at least as many as there are colours.
            for (ModColorSets.SetColor c : ModColorSets.SetColor.values()) {
                registerCustom(c.withPrefix("zeon"),
                        Ingredient.of(ModBlocks.VARIANTS.get("cyberlight")[c.ordinal()].get().asItem()),
                        eclipse0,
                        eclipse0,
                        8,
                        recipeOutput
                );
            }
        }

        // zeno_<color>: dye in the centre, gravel on edges, blockz core on corners
        {
            // Both ingredients are shared across the loop; only the centre dye changes per colour.
            Ingredient gravel = Ingredient.of(Blocks.GRAVEL);
            Ingredient core   = Ingredient.of(ModBlocks.BLOCKZ_CORE.get());
            for (ModColorSets.SetColor c : ModColorSets.SetColor.values()) {
                // Each colour supplies its own dye item for the centre.
                registerCustom(c.withPrefix("zeno"), Ingredient.of(c.dye()), gravel, core, 8, recipeOutput);
            }
        }

        // zome_<color>: dye in the centre, ztyl variant 13 on edges and corners
        {
            // Requires the ztyl family to hold at least 14 entries; the one variant at index 13
            // surrounds every colour's dye.
            Ingredient ztyl13 = Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[13].get().asItem());
            for (ModColorSets.SetColor c : ModColorSets.SetColor.values()) {
                registerCustom(c.withPrefix("zome"), Ingredient.of(c.dye()), ztyl13, ztyl13, 8, recipeOutput);
            }
        }

        // zenohex: white zeno in the centre and on edges, stone on corners
        registerCustom("zenohex", Ingredient.of(ModBlocks.VARIANTS.get("zeno_white")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("zeno_white")[0].get().asItem()), Ingredient.of(Items.STONE), 8, recipeOutput);


        // Iron goes on the four edges between core centre and core corners; the 32 yield is the
        // largest ring output.
        registerCustom("metalzone_iron", Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(IRON_INGOTS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 32, recipeOutput);

        // Same inputs as metalzone_iron, but the ingots move from the edges to the corners, which
        // is what distinguishes the rusty recipe in the grid.
        registerCustom("metalzone_rustyiron", Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(IRON_INGOTS), 32, recipeOutput);

        // The copper pair repeats the iron pair's layout: edges for the plain variant, corners for
        // the rusty one.
        registerCustom("metalzone_copper", Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(COPPER_INGOTS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 32, recipeOutput);

        registerCustom("metalzone_rustycopper", Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(COPPER_INGOTS), 32, recipeOutput);

        // An iron centre, four gold edges and four core corners give 32 platforms; the diamond
        // version below swaps gold for diamonds.
        registerCustom("gold_frame_platform", Ingredient.of(IRON_INGOTS), Ingredient.of(GOLD_INGOTS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 32, recipeOutput);

        registerCustom("diamond_frame_platform", Ingredient.of(IRON_INGOTS), Ingredient.of(DIAMOND_GEMS), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 32, recipeOutput);


        // Cyan dye ringed by the first ztyl variant.
        registerCustom("reactor", Ingredient.of(Items.CYAN_DYE), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("ztyl")[0].get().asItem()), 8, recipeOutput);
        // The DeferredBlock is passed to Ingredient.of directly rather than through get(). Reactor
        // must hold at least 8 entries, because reactor_7 below reads index 7.
        registerCustom("reactor_1", Ingredient.of(ModBlocks.AURORA_BLOCKZ), Ingredient.of(ModBlocks.VARIANTS.get("reactor")[1].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("reactor")[1].get().asItem()), 8, recipeOutput);
        registerCustom("reactor_7", Ingredient.of(ModBlocks.AURORA_BLOCKZ), Ingredient.of(ModBlocks.VARIANTS.get("reactor")[7].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("reactor")[7].get().asItem()), 8, recipeOutput);

        registerCustom("kryp", Ingredient.of(Items.SOUL_SAND), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);

        // Redstone ringed by the first cyberlight variant; cyberlight_cycle is its own family with
        // its own stonecutter group.
        registerCustom("cyberlight_cycle", Ingredient.of(Items.REDSTONE), Ingredient.of(ModBlocks.VARIANTS.get("cyberlight")[0].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("cyberlight")[0].get().asItem()), 8, recipeOutput);
        // Requires the lablink family to hold at least 20 entries.
        registerCustom("lablink_19", Ingredient.of(ModBlocks.AURORA_BLOCKZ), Ingredient.of(ModBlocks.VARIANTS.get("lablink")[19].get().asItem()), Ingredient.of(ModBlocks.VARIANTS.get("lablink")[19].get().asItem()), 8, recipeOutput);

        // Emerald ringed by eight cores.
        registerCustom("sync", Ingredient.of(Items.EMERALD),Ingredient.of(ModBlocks.BLOCKZ_CORE.get()),Ingredient.of(ModBlocks.BLOCKZ_CORE.get()), 8, recipeOutput);

        // --- Cyberlight Base <-> Thin (1:1) ---
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.CYBERLIGHT_THIN.get(0).get())
                .requires(ModBlocks.VARIANTS.get("cyberlight")[0].get())
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput, "betterblockz:cyberlight_to_thin");

        // Each of these four shapeless recipes swaps one block for one block. The explicit ids
        // keep them apart from the default-id recipes in buildItemRecipes that share their result
        // items.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.CYBERLIGHT_THIN_ALT.get(0).get())
                .requires(ModBlocks.VARIANTS.get("cyberlight_alt")[0].get())
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput, "betterblockz:cyberlight_alt_to_thin");

        // Reverses the thin conversion, so a thin block can always go back to the first full
        // cyberlight.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.VARIANTS.get("cyberlight")[0].get())
                .requires(ModBlocks.CYBERLIGHT_THIN.get(0).get())
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput, "betterblockz:cyberlight_thin_to_full");

        // The alt counterpart of the conversion above: one thin alt becomes one full
        // cyberlight_alt.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.VARIANTS.get("cyberlight_alt")[0].get())
                .requires(ModBlocks.CYBERLIGHT_THIN_ALT.get(0).get())
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput, "betterblockz:cyberlight_thin_alt_to_full");

        // --- Bars: 1 bar -> 2 Cyberlight Alt ---
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.VARIANTS.get("cyberlight_alt")[0].get(), 2)
                .requires(ModBlocks.CYBERLIGHT_BAR.get(0).get())
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput, "betterblockz:cyberlight_bar_to_cyberlight_alt");

        // Breaking a bar returns the two cyberlight_alt blocks that the bar recipes in
        // buildItemRecipes consume, so converting back and forth neither gains nor loses blocks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.VARIANTS.get("cyberlight_alt")[0].get(), 2)
                .requires(ModBlocks.CYBERLIGHT_BAR_VERTICAL.get(0).get())
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput, "betterblockz:cyberlight_bar_vertical_to_cyberlight_alt");

        // --- Thin group: convertible to and from the first entry via stonecutter ---
        addThinStonecutRecipes(recipeOutput, ModBlocks.CYBERLIGHT_THIN, "cyberlight");
        // The prefix goes into every id, which keeps the ids from the four groups from colliding,
        // because each group numbers its entries from 1.
        addThinStonecutRecipes(recipeOutput, ModBlocks.CYBERLIGHT_THIN_ALT, "cyberlight_alt");
        addThinStonecutRecipes(recipeOutput, ModBlocks.CYBERLIGHT_BAR, "cyberlight_bar");
        addThinStonecutRecipes(recipeOutput, ModBlocks.CYBERLIGHT_BAR_VERTICAL, "cyberlight_bar_vertical");

        //Flat Lamp
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.FLAT_LAMP.get(), 8)
                .define('M', ModBlocks.BLOCKZ_CORE.get())
                .define('G', Items.GLOWSTONE_DUST)
                .define('L', Items.GLASS)
                .pattern("GLG")
                .pattern("LML")
                .pattern("GLG")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);
    }

    /**
     * Tools are filed under MISC and saved with default ids taken from each result item. The later
     * cyberlight recipes here need explicit ids wherever another recipe already produces the same
     * result.
     */
    private void buildItemRecipes(RecipeOutput recipeOutput) {
        // Cobble Crafter
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.COBBLE_CRAFTER.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('C', Items.CRAFTING_TABLE)
                .define('W', Items.WATER_BUCKET)
                .define('L', Items.LAVA_BUCKET)
                .define('P', Items.STICK)
                .pattern("SSS")
                .pattern("WCL")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // Auto Placer
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.AUTO_PLACER.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('I', Items.IRON_BLOCK)
                .define('P', Items.STICK)
                .pattern("SSS")
                .pattern("SIS")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // Omni Spade
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.OMNI_SPADE.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('C', Items.DIAMOND)
                .define('G', Items.GOLD_BLOCK)
                .define('P', Items.STICK)
                .pattern("SGS")
                .pattern("SCS")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);


        //Checkered Spade
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.CHECKERED_SPADE.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('C', Items.DIAMOND)
                .define('G', Items.GOLD_BLOCK)
                .define('P', Items.STICK)
                .pattern("SGS")
                .pattern("GCG")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // Block Replacer
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.BLOCK_REPLACER.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('E', Items.ENDER_PEARL)
                .define('P', Items.STICK)
                .pattern("SSS")
                .pattern("SES")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // Block Extend
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.BLOCK_EXTEND.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('E', Items.PISTON)
                .define('P', Items.STICK)
                .pattern("SSS")
                .pattern("SES")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // MetaWand — combines four tools
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ModItems.META_WAND.get())
                .requires(ModItems.AUTO_PLACER.get())
                .requires(ModItems.BLOCK_REPLACER.get())
                .requires(ModItems.OMNI_SPADE.get())
                .requires(ModItems.BLOCK_EXTEND.get())
                .unlockedBy("has_auto_placer", has(ModItems.AUTO_PLACER.get()))
                .save(recipeOutput);

        // Color Changer
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.COLOR_CHANGER.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('E', ModBlocks.AURORA_BLOCKZ.get())
                .define('P', Items.STICK)
                .pattern("SSS")
                .pattern("SES")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // Block Disconnector
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.BLOCK_DISCONNECT.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('E', Items.AMETHYST_SHARD)
                .define('P', Items.STICK)
                .pattern("SSS")
                .pattern("SES")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // Cyberlight Alt -> Cyberlight Bars (2 -> 1)

        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS,
                        ModBlocks.CYBERLIGHT_BAR.get(0).get(), 1)
                .define('A', ModBlocks.VARIANTS.get("cyberlight_alt")[0].get())
                .pattern("AA ")
                .pattern("   ")
                .pattern("   ")
                .unlockedBy("has_cyberlight_alt", has(ModBlocks.VARIANTS.get("cyberlight_alt")[0].get()))
                .save(recipeOutput, "betterblockz:cyberlight_bar_from_alt");

        // Blank rows and columns are trimmed when the shaped pattern is built, so the two alt
        // blocks can sit anywhere in the grid as long as one is directly above the other. The
        // horizontal bar above needs them side by side instead.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS,
                        ModBlocks.CYBERLIGHT_BAR_VERTICAL.get(0).get(), 1)
                .define('A', ModBlocks.VARIANTS.get("cyberlight_alt")[0].get())
                .pattern("A  ")
                .pattern("A  ")
                .pattern("   ")
                .unlockedBy("has_cyberlight_alt", has(ModBlocks.VARIANTS.get("cyberlight_alt")[0].get()))
                .save(recipeOutput, "betterblockz:cyberlight_bar_vertical_from_alt");
        // Block Randomizer
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.BLOCK_RANDOMIZER.get())
                .define('S', ModBlocks.BLOCKZ_CORE.get())
                .define('C', Items.DIAMOND_BLOCK)
                .define('G', Items.GOLD_BLOCK)
                .define('P', Items.STICK)
                .pattern("SGS")
                .pattern("GCG")
                .pattern(" P ")
                .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // 4 Cyberlight Alt -> 4 Cyberlight
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC,
                        ModBlocks.VARIANTS.get("cyberlight")[0].get(), 4)
                .define('C', ModBlocks.VARIANTS.get("cyberlight_alt")[0].get())
                .pattern("CC ")
                .pattern("CC ")
                .pattern("   ")
                .unlockedBy("has_cyberlight_blockz", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // 4 Cyberlight -> 4 Cyberlight Alt
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC,
                        ModBlocks.VARIANTS.get("cyberlight_alt")[0].get(), 4)
                .define('C', ModBlocks.VARIANTS.get("cyberlight")[0].get())
                .pattern("CC ")
                .pattern("CC ")
                .pattern("   ")
                .unlockedBy("has_cyberlight_blockz", has(ModBlocks.BLOCKZ_CORE.get()))
                .save(recipeOutput);

        // 16 Ztyl from Blockz Core and a steel ingot
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC,
                        ModBlocks.VARIANTS.get("ztyl")[0].get(), 16)
                .define('C', ModBlocks.BLOCKZ_CORE.get())
                .define('S', STEEL_INGOTS)
                .pattern("CCC")
                .pattern("CSC")
                .pattern("CCC")
                .unlockedBy("has_steel", has(STEEL_INGOTS))
                .save(recipeOutput);

    }


    /**
     * Writes the recipes for one named block family. The first entry of the family's array is the
     * base block, made by the ring recipe, and each later entry converts to and from the base
     * through the stonecutter. A family of three entries therefore yields one shaped recipe and
     * four stonecutting recipes.
     */
    private void registerCustom(String baseName, Ingredient center, Ingredient edge, Ingredient corner, int count, RecipeOutput output) {
        DeferredBlock<?>[] variants = ModBlocks.VARIANTS.get(baseName);
        // An unknown name or an empty array writes nothing and reports nothing, so a misspelled
        // base name silently drops a family.
        if (variants == null || variants.length == 0) return;

        // The supplier resolves the registered block on each call instead of capturing it once.
        Supplier<Block> baseBlock = () -> variants[0].get();
        // Families named here still get their stonecutter conversions but no crafting recipe, so
        // their base block cannot be crafted.
        Set<String> noShapedRecipe = Set.of(
                "cyberlight_secret"
        );
        if (!noShapedRecipe.contains(baseName)) {
            // 'M' is the centre, 'S' the four edges and 'C' the four corners; the "_custom" suffix
            // keeps this id apart from the default id of the base block.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, baseBlock.get(), count)
                    .define('M', center).define('S', edge).define('C', corner)
                    .pattern("CSC").pattern("SMS").pattern("CSC")
                    .unlockedBy("has_blockz_core", has(ModBlocks.BLOCKZ_CORE.get()))
                    .save(output, "betterblockz:" + baseName + "_custom");
        }

        // Starts at 1 because index 0 is the base; a family with a single entry gets only the ring
        // recipe.
        for (int i = 1; i < variants.length; i++) {
            final int finalI = i;
            Supplier<Block> variant = () -> variants[finalI].get();
            // The registry path of the variant block goes into the recipe ids, so renaming a block
            // changes its recipe ids.
            String variantName = BuiltInRegistries.BLOCK.getKey(variant.get()).getPath();

            // Each recipe turns one base block into one variant block. Its id has the form
            // stonecut_<baseName>_to_<variant path>.
            SingleItemRecipeBuilder.stonecutting(
                            Ingredient.of(baseBlock.get()),
                            RecipeCategory.BUILDING_BLOCKS,
                            variant.get())
                    .unlockedBy("has_" + baseName, has(baseBlock.get()))
                    .save(output, "betterblockz:stonecut_" + baseName + "_to_" + variantName);

            // The reverse recipe, which lets any variant be cut back to the base and from there
            // into any other variant in two steps.
            SingleItemRecipeBuilder.stonecutting(
                            Ingredient.of(variant.get()),
                            RecipeCategory.BUILDING_BLOCKS,
                            baseBlock.get())
                    .unlockedBy("has_" + variantName, has(variant.get()))
                    .save(output, "betterblockz:stonecut_" + variantName + "_to_" + baseName);
        }
    }

    /**
     * Works like the stonecutting half of registerCustom, but takes a plain list and numbers its
     * ids by position.
     */
    private void addThinStonecutRecipes(RecipeOutput recipeOutput, List<DeferredBlock<Block>> thinList, String prefix) {
        // With fewer than two entries there is nothing to convert between, so no recipes are
        // written.
        if (thinList.size() < 2) return;

        // Every other entry converts to and from the first one through stonecutting
        Block thin0 = thinList.get(0).get();

        // The ids use the index i, not the block's name, so reordering the list reassigns which
        // block each id refers to.
        for (int i = 1; i < thinList.size(); i++) {
            // The criterion names below are built from the block's toString text, not from a
            // registry path.
            Block other = thinList.get(i).get();

            // thin0 -> other (stonecutting)
            SingleItemRecipeBuilder.stonecutting(Ingredient.of(thin0), RecipeCategory.BUILDING_BLOCKS, other)
                    .unlockedBy("has_" + thin0, has(thin0))
                    .save(recipeOutput, "betterblockz:" + prefix + "_thin0_to_variant" + i);

            // other -> thin0 (stonecutting)
            SingleItemRecipeBuilder.stonecutting(Ingredient.of(other), RecipeCategory.BUILDING_BLOCKS, thin0)
                    .unlockedBy("has_" + other, has(other))
                    .save(recipeOutput, "betterblockz:" + prefix + "_variant" + i + "_to_thin0");
        }
    }

}
