/*
 * Generates this mod's crafting and stonecutter recipes at data generation time. buildRecipes
 * first makes the core block recipe, then hand-written 3x3 shaped recipes that mostly use the core
 * block as corners or ring, then loops over the SetColor values that emit one dye recipe per
 * registered colored id, and finally a stonecutter recipe from each family's first block to every
 * other member. Each hand-written result is resolved by string id through getBlock, and every
 * shaped recipe is saved under an explicit betterblockz id to the output supplied through the
 * constructor.
 */
package net.ralsavo.betterblockz.datagen;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.conditions.NotCondition;
import net.neoforged.neoforge.common.conditions.TagEmptyCondition;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.util.ModColorSets;

public class BBZRecipeProvider extends RecipeProvider {

    /**
     * Takes the registry lookup and recipe sink from BBZRecipeRunner.createRecipeProvider; the
     * RecipeProvider superclass keeps them as the output that every save call in buildRecipes
     * writes to.
     */
    public BBZRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

// Utility method to avoid duplicating lookup
	public static Block getBlock(String id) {
		// Looks the id up by exact string in ModBlocks.VARIANTS; a null entry means no such block
		// was registered, and throwing fails the whole generation run with the id named instead of
		// skipping the recipe. The two generator methods below check containsKey before calling
		// this, so only the hand-written ids in buildRecipes can reach the throw.
		DeferredBlock<?> entry = ModBlocks.VARIANTS.get(id);
		if (entry == null)
			throw new IllegalStateException("Missing block: " + id);
		return entry.get();
	}
	
	/**
	 * Steel ingot item tag, used below both as the center ingredient of the steel ztyl recipe and
	 * as the tag whose emptiness decides whether that recipe loads.
	 */
	TagKey<Item> steelTag = ModTags.Items.STEEL_INGOT;

	/**
	 * Order matters through shared locals: coreBlock must be resolved first because most recipes
	 * use it, and eclipseBase, ztylBase and the numbered ztyl and reactor blocks are reused later
	 * as ingredients of the dye loops. Renaming a block in ModBlocks requires changing its string
	 * here, or getBlock throws.
	 */
	@Override
	protected void buildRecipes() {

	        // ------------------------------------------------------------
	        // CORE BLOCKZ LINE
	        // ------------------------------------------------------------

	        Block coreBlock = getBlock("blockz_core_blockz_0"); 
	        // Eight cobblestone around one stone yield eight core blocks; the has_stone criterion
	        // unlocks the recipe once stone is held.
	        shaped(RecipeCategory.BUILDING_BLOCKS, coreBlock, 8)
	                .define('S', Blocks.STONE)
	        			.define('C', Blocks.COBBLESTONE)
	        			.pattern("CCC")
                        .pattern("CSC")
                        .pattern("CCC")
                        .unlockedBy("has_stone", has(Blocks.STONE)) 
                        .save(output, "betterblockz:blockz_core_blockz_0_crafting");

		// IRON SLATE LINE

			Block ironSlateBase = getBlock("iron_slate_blockz_0"); 
			// In the CEC/EME/CEC shape C fills the four corners, E the four edges and M the
			// center: here four core blocks, four deepslate and one iron ingot give eight iron
			// slate blocks.
			shaped(RecipeCategory.BUILDING_BLOCKS, ironSlateBase, 8)
			        .define('M', Items.IRON_INGOT) 				// iron slate
			  		.define('E', Blocks.DEEPSLATE) 				// border (ring 1)
			  		.define('C', coreBlock)
			        .pattern("CEC")
			        .pattern("EME")
			        .pattern("CEC")
			        .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
			        .save(output, "betterblockz:iron_slate_blockz_0_crafting");
			
			// Second route to the same block with cobbled deepslate edges; it needs the distinct
			// _cobble_crafting id because both recipes share one result and duplicate ids in one
			// run are rejected.
			ironSlateBase = getBlock("iron_slate_blockz_0"); 
			shaped(RecipeCategory.BUILDING_BLOCKS, ironSlateBase, 8)
			        .define('M', Items.IRON_INGOT) 					// iron slate
			        .define('E', Blocks.COBBLED_DEEPSLATE) 			// border (ring 1)
			        .define('C', coreBlock)
			        .pattern("CEC")
			        .pattern("EME")
			        .pattern("CEC")
			        .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
			        .save(output, "betterblockz:iron_slate_blockz_0_cobble_crafting");	
			      
			// Both E and C are iron slate, so eight iron slate plus one redstone make eight
			// redstone slate; this relies on ironSlateBase still holding the block resolved above.
			Block redstoneSlateBase = getBlock("iron_slate_redstone_blockz_0");
			shaped(RecipeCategory.BUILDING_BLOCKS, redstoneSlateBase, 8)
			        .define('M', Items.REDSTONE)
			  		.define('E', ironSlateBase) 				// border (ring 1)
			  		.define('C', ironSlateBase)
			        .pattern("CEC")
			        .pattern("EME")
			        .pattern("CEC")
			        .unlockedBy(getHasName(Items.REDSTONE), has(Items.REDSTONE))
			        .save(output, "betterblockz:iron_slate_redstone_blockz_0_crafting");

		// Forge Line
		
		Block base = getBlock("forge_copper_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		        .define('M', Items.COPPER_INGOT)
		  		.define('E', Blocks.STONE) 				// border (ring 1)
		  		.define('C', coreBlock)
		        .pattern("CEC")
		        .pattern("EME")
		        .pattern("CEC")
		        .unlockedBy(getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
		        .save(output, "betterblockz:forge_copper_blockz_0_crafting");
		      
		// Synth Line
		
		base = getBlock("synth_alloy_blockz_0"); 
		// Same ring shape but yielding 32: four core blocks, four quartz and one light gray dye.
		// The lablink and amber recipes below repeat this with white and orange dye.
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		        .define('M', Items.LIGHT_GRAY_DYE)
		  		.define('E', Items.QUARTZ) 					// border (ring 1)
		  		.define('C', coreBlock)
		        .pattern("CEC")
		        .pattern("EME")
		        .pattern("CEC")
		        .unlockedBy(getHasName(Items.QUARTZ), has(Items.QUARTZ))
		        .save(output, "betterblockz:synth_alloy_blockz_0_crafting");
		               
		// Lablink Line
		
		base = getBlock("lab_link_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		        .define('M', Items.WHITE_DYE)
		  		.define('E', Items.QUARTZ) 					// border (ring 1)
		  		.define('C', coreBlock)
		        .pattern("CEC")
		        .pattern("EME")
		        .pattern("CEC")
		        .unlockedBy(getHasName(Items.QUARTZ), has(Items.QUARTZ))
		        .save(output, "betterblockz:lab_link_blockz_0_crafting");
		               
		// Amber Line
		
		base = getBlock("amber_core_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		        .define('M', Items.ORANGE_DYE)
		  		.define('E', Items.QUARTZ) 					// border (ring 1)
		  		.define('C', coreBlock)
		        .pattern("CEC")
		        .pattern("EME")
		        .pattern("CEC")
		        .unlockedBy(getHasName(Items.QUARTZ), has(Items.QUARTZ))
		        .save(output, "betterblockz:amber_core_blockz_0_crafting");
		        

		// Eclipse Line
		
		Block eclipseBase = getBlock("eclipse_blockz_0"); 
		// E and C are both the core block, so the ring is eight core blocks around one charcoal;
		// the coal recipe below reaches the same block and therefore carries its own
		// _coal_crafting id.
		shaped(RecipeCategory.BUILDING_BLOCKS, eclipseBase, 8)
		.define('M', Items.CHARCOAL)
		.define('E', coreBlock) 					// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.CHARCOAL), has(Items.CHARCOAL))
		.save(output, "betterblockz:eclipse_blockz_0_charcoal_crafting");
		        

		// Eclipse Line
		
		eclipseBase = getBlock("eclipse_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, eclipseBase, 8)
		.define('M', Items.COAL)
		.define('E', coreBlock) 					// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.COAL), has(Items.COAL))
		.save(output, "betterblockz:eclipse_blockz_0_coal_crafting");
		        

		// ARM Line
		
		base = getBlock("armz_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.CACTUS)
		.define('E', coreBlock) 					// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.CACTUS), has(Items.CACTUS))
		.save(output, "betterblockz:armz_blockz_0_crafting");
		        
		// Crimson Line
		
		base = getBlock("crimson_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.CRIMSON_FUNGUS)
		.define('E', coreBlock) 					// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.CRIMSON_FUNGUS), has(Items.CRIMSON_FUNGUS))
		.save(output, "betterblockz:crimson_blockz_0_crafting");

		// Industrial Zone Line
		
		base = getBlock("metal_zone_iron_blockz_0"); 
		// The blank center in "E E" requires that slot to stay empty, so four core corners and
		// four iron ingots give 32. The rusty variant below swaps the roles, iron corners and core
		// edges, so the cost is the same and only the arrangement tells the two recipes apart.
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		.define('E', Items.IRON_INGOT)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("E E")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
		.save(output, "betterblockz:metal_zone_iron_blockz_0_crafting");
		
		base = getBlock("metal_zone_rusty_iron_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		.define('E', coreBlock)
		.define('C', Items.IRON_INGOT)
		.pattern("CEC")
		.pattern("E E")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
		.save(output, "betterblockz:metal_zone_rusty_iron_blockz_0_crafting");
		        
		base = getBlock("metal_zone_copper_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		.define('E', Items.COPPER_INGOT)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("E E")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
		.save(output, "betterblockz:metal_zone_copper_blockz_0_crafting");
		        
		base = getBlock("metal_zone_oxidized_copper_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		.define('E', coreBlock)
		.define('C', Items.COPPER_INGOT)
		.pattern("CEC")
		.pattern("E E")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
		.save(output, "betterblockz:metal_zone_oxidized_copper_blockz_0_crafting");
		        
		
		
		
		base = getBlock("gold_frame_platform_blockz_0"); 
		// Iron center, gold edges and core corners give 32 blocks from nine items; the diamond
		// version below swaps gold for diamond.
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		.define('M', Items.IRON_INGOT)
		.define('E', Items.GOLD_INGOT)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.GOLD_INGOT), has(Items.GOLD_INGOT))
		.save(output, "betterblockz:gold_frame_platform_blockz_0_crafting");
		        

		base = getBlock("diamond_frame_platform_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 32)
		.define('M', Items.IRON_INGOT)
		.define('E', Items.DIAMOND) 				// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.DIAMOND), has(Items.DIAMOND))
		.save(output, "betterblockz:diamond_frame_platform_blockz_0_crafting");
		        

		// Hazard
		
		base = getBlock("hazard_blockz_0"); 
		// M is also the core block, so five core blocks and four yellow dye make eight.
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', coreBlock) 				// hazard
		.define('E', Items.YELLOW_DYE) 				// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.YELLOW_DYE), has(Items.YELLOW_DYE))
		.save(output, "betterblockz:hazard_blockz_0_crafting");
		

		// Lava
		
		base = getBlock("lave_blockz_0"); 
		// A solid ring of eight core blocks around one ice; mint, korp, vect, the four luxe blocks
		// and tank use this same all-core ring with a different center.
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Blocks.ICE)
		.define('S', coreBlock)
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Blocks.ICE), has(Blocks.ICE))
		.save(output, "betterblockz:lave_blockz_0_crafting");
		

		// Mint
		
		base = getBlock("mint_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.SLIME_BALL)
		.define('S', coreBlock) 				// Border ring
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Items.SLIME_BALL), has(Items.SLIME_BALL))
		.save(output, "betterblockz:mint_blockz_0_crafting");
		        

		// Korp
		
		base = getBlock("korp_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Blocks.BLACKSTONE)
		.define('S', coreBlock) 				// Border ring
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Blocks.BLACKSTONE), has(Blocks.BLACKSTONE))
		.save(output, "betterblockz:korp_blockz_0_crafting");
		        

		// Vect
		
		base = getBlock("vect_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.GHAST_TEAR)
		.define('S', coreBlock) 				// Border ring
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Items.GHAST_TEAR), has(Items.GHAST_TEAR))
		.save(output, "betterblockz:vect_blockz_0_crafting");
		        

		// Jelt
		
		base = getBlock("jelt_blockz_0"); 
		// Same ring as the copper forge recipe, stone edges and core corners, but with a gold
		// center.
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.GOLD_INGOT)
		.define('C', coreBlock)
		.define('E', Blocks.STONE) 		// Border ring BORDER RING
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.GOLD_INGOT), has(Items.GOLD_INGOT))
		.save(output, "betterblockz:jelt_blockz_0_crafting");
		        
		
		// Kryp
		
		base = getBlock("kryp_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Blocks.SOUL_SAND)
		.define('C', coreBlock) 
		.define('E', coreBlock) 		// Border ring BORDER RING
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Blocks.SOUL_SAND), has(Blocks.SOUL_SAND))
		.save(output, "betterblockz:kryp_blockz_0_crafting");
		      
		
		// Luxe 
		
		base = getBlock("luxe_iron_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.IRON_INGOT)  //Ore Center
		.define('S', coreBlock) 
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
		.save(output, "betterblockz:luxe_iron_blockz_0_crafting");

		base = getBlock("luxe_gold_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.GOLD_INGOT)  		//Ore Center
		.define('S', coreBlock) 
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Items.GOLD_INGOT), has(Items.GOLD_INGOT))
		.save(output, "betterblockz:luxe_gold_blockz_0_crafting");

		base = getBlock("luxe_copper_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.COPPER_INGOT) 	//Ore Center
		.define('S', coreBlock) 		// Border ring BORDER RING
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
		.save(output, "betterblockz:luxe_copper_blockz_0_crafting");

		base = getBlock("luxe_diamond_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Items.DIAMOND) 	//Ore Center
		.define('S', coreBlock) 		// Border ring BORDER RING
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Items.DIAMOND), has(Items.DIAMOND))
		.save(output, "betterblockz:luxe_diamond_blockz_0_crafting");

		// Tank
		
		base = getBlock("tank_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, base, 8)
		.define('M', Blocks.OBSIDIAN)
		.define('S', coreBlock) 		// Border ring BORDER RING
		.pattern("SSS")
		.pattern("SMS")
		.pattern("SSS")
		.unlockedBy(getHasName(Blocks.OBSIDIAN), has(Blocks.OBSIDIAN))
		.save(output, "betterblockz:tank_blockz_0_crafting");

		// Ztyl Line
		
		Block ztylBase = getBlock("ztyl_blockz_0"); 
		shaped(RecipeCategory.BUILDING_BLOCKS, ztylBase, 8)
		.define('M', Items.IRON_INGOT)
		.define('E', Items.COAL) 			// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
		.save(output, "betterblockz:ztyl_blockz_0_crafting");
		        
		// Only emitted when some mod fills the steel ingot tag
		ztylBase = getBlock("ztyl_blockz_0"); 
		// withConditions wraps the output so the saved recipe carries a load condition;
		// NotCondition over TagEmptyCondition holds only while the steel tag has at least one
		// item, otherwise the recipe is skipped when recipes load.
		shaped(RecipeCategory.BUILDING_BLOCKS, ztylBase, 8)
		.define('M', steelTag)
		.define('E', coreBlock)					 	// border (ring 1)
		.define('C', coreBlock)
		.pattern("CEC")
		.pattern("EME")
		.pattern("CEC")
		.unlockedBy("has_steel_ingot", has(steelTag))
		.save(output.withConditions(
		        new NotCondition(new TagEmptyCondition(steelTag))
		), "betterblockz:ztyl_blockz_0_steel_ingot_crafting");
		

		Block reactorBase = getBlock("reactor_blockz_0");
		// Eight ztyl blocks in the ring around one cyan dye make eight reactor blocks, unlocked
		// once a ztyl block is held.
		shaped(RecipeCategory.BUILDING_BLOCKS, reactorBase, 8)
		        .define('M', Items.CYAN_DYE)
		  		.define('E', ztylBase) 					// border (ring 1)
		  		.define('C', ztylBase)
		        .pattern("CEC")
		        .pattern("EME")
		        .pattern("CEC")
		        .unlockedBy(getHasName(ztylBase), has(ztylBase))
		        .save(output, "betterblockz:reactor_blockz_0_crafting");
		      

		// Resolved here because the zoea and zome color families below use them as both edge and
		// corner.
		Block ztylBlock10 = getBlock("ztyl_blockz_10");
		Block ztylBlock11 = getBlock("ztyl_blockz_11");
		
		

		Block lablinkBlock16 = getBlock("lab_link_blockz_16");
		
		// Lablink 16

		generateDyeSubsets("lab_link_16", lablinkBlock16, lablinkBlock16, 8);
		// lab_link_16 above uses lablinkBlock16 for all eight ring slots around each dye, while
		// chroma_glass puts glass on the edges and core blocks in the corners; each emits only the
		// numbered ids that exist.
		generateDyeSubsets("chroma_glass", Blocks.GLASS, coreBlock, 8);

		// Reactor 1 and 7

		Block reactorBlock1 = getBlock("reactor_blockz_1");
		Block reactorBlock7 = getBlock("reactor_blockz_7");
		// Each reactor variant dyes into its own numbered set: eight reactor_blockz_1 around the
		// dye at index i give eight reactor_1_blockz_i.
		generateDyeSubsets("reactor_1", reactorBlock1, reactorBlock1, 8);
		generateDyeSubsets("reactor_7", reactorBlock7, reactorBlock7, 8);

		
		
		// Cyber
		
		generateColorFamilyDyeRecipes("cyber_light", Items.GLOWSTONE_DUST, coreBlock, 32);
		// These use the color-id naming of generateColorFamilyDyeRecipes, not the index naming, so
		// their blocks must be registered as prefix_<color id>_blockz_0.
		generateColorFamilyDyeRecipes("zeno", Blocks.GRAVEL, coreBlock, 8);
		generateColorFamilyDyeRecipes("zeon", eclipseBase, eclipseBase, 8);


		generateColorFamilyDyeRecipes("zoea", ztylBlock10, ztylBlock10, 8);
		generateColorFamilyDyeRecipes("vena", Items.ENDER_PEARL, coreBlock, 32);
		generateColorFamilyDyeRecipes("bitt", Items.COAL, coreBlock, 32);
		// Same prefix and results as the coal line above; the edge item name in the recipe id
		// keeps the two ids apart, so bitt blocks can be made with either coal or charcoal edges.
		generateColorFamilyDyeRecipes("bitt", Items.CHARCOAL, coreBlock, 32);
		generateColorFamilyDyeRecipes("zome", ztylBlock11, ztylBlock11, 8);
		
		// STONECUTTING AUTO-GENERATION
		
		ModBlocks.FAMILY_INDEX.forEach((familyName, blocks) -> {
            // An empty list would make get(0) throw, so it is skipped; a one-block family yields
            // no recipes because the loop starts at 1.
            if (blocks.isEmpty()) return;

            // Index 0 is treated as the "Master/Base" block of the family
            Block masterBase = blocks.get(0).get();

            // Iterate through the remaining blocks (Shapes)
            for (int i = 1; i < blocks.size(); i++) {
                // Each shape gets one stonecutter recipe turning one of the family's first block
                // into one variant; its id comes from the helper rather than an explicit string.
                Block variant = blocks.get(i).get();
                
                // Register the Stonecutter recipe
                this.stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, variant, masterBase);
            }
        });


	}


	/**
	 * For each SetColor, builds the id prefix_<color id>_blockz_0 and, only if it is registered,
	 * adds a recipe with edge items on the sides, corner items in the corners and the color's dye
	 * in the center. Unregistered ids are skipped silently, so a family may cover only some
	 * colors. Example: prefix zeno and a color whose id() is x give zeno_x_blockz_0, saved as
	 * zeno_x_blockz_0_<edge name>_crafting.
	 */
	private void generateColorFamilyDyeRecipes(String prefix, ItemLike edge, ItemLike corner, int outputCount) {
		
		for ( ModColorSets.SetColor color : ModColorSets.SetColor.values()) {
	        String colorBaseId = prefix + "_"+ color.id() +"_blockz_0";
	        // The edge item's name goes into the recipe id so two calls with the same prefix but
	        // different edges, as with bitt using coal and charcoal, write distinct ids for the
	        // same result.
	        String edgeName = getItemName(edge);
				
				if ( ModBlocks.VARIANTS.containsKey(colorBaseId)) {
		        	
		        	Block baseBlock = getBlock(colorBaseId);
		        	// Unlocked only by holding the dye, unlike generateDyeSubsets, which unlocks
		        	// by the edge or corner item.
		        	shaped(RecipeCategory.BUILDING_BLOCKS, baseBlock, outputCount)
					 .define('E', edge) 
					 .define('C', corner)							
					 .define('D', color.getDye()) 
					 .pattern("CEC")
					 .pattern("EDE")
					 .pattern("CEC")
					 .unlockedBy(getHasName(color.getDye()), has(color.getDye()))
					 .save(output, "betterblockz:"+ colorBaseId +"_"+ edgeName +"_crafting");	
		        }
		}
	}
	
	
	
	// ============================================================
	// DYE-AWARE RECIPE ENGINE
	// ============================================================

	private void generateDyeSubsets(String patternId, ItemLike edge, ItemLike corner, int outputCount) {
		
	    // Colors are paired with blocks by array position, not by color id: the dye at index i of
	    // SetColor.values() makes patternId_blockz_i, so reordering the enum changes which dye
	    // makes which block. Example: patternId reactor_7 and the color at index 3 give
	    // reactor_7_blockz_3, skipped if not registered.
	    ModColorSets.SetColor[] colors = ModColorSets.SetColor.values();
	    for (int i = 0; i < colors.length; i++) {
	        ModColorSets.SetColor color = colors[i];
	        
	        String variantId = patternId +"_blockz_" +i;
	        if ( ModBlocks.VARIANTS.containsKey(variantId)) {
	        	
	        	Block baseBlock = getBlock(variantId);
	        	// Two unlockedBy criteria are added; vanilla shaped recipe builders unlock when
	        	// any one criterion is met, so holding either the edge or the corner item is
	        	// enough.
	        	shaped(RecipeCategory.BUILDING_BLOCKS, baseBlock, outputCount)
				 .define('E', edge) 
				 .define('C', corner)							
				 .define('D', color.getDye()) 
				 .pattern("CEC")
				 .pattern("EDE")
				 .pattern("CEC")
				 .unlockedBy(getHasName(edge), has(edge))
		         .unlockedBy(getHasName(corner), has(corner))
				 .save(output, "betterblockz:"+ variantId +"_crafting");	
	        }
	    }
	}

}
