/*
 * Builds the English (en_us) language entries for the betterblockz namespace during data
 * generation. addTranslations first collects every key into one map: the shared entries from
 * BBZLangProvider, then fixed strings for key bindings, tooltips, items and a few blocks, then
 * names derived for each registered betterblockz block. Only at the end does it hand the map to
 * the provider's add method. Later puts replace earlier ones, so the order of the naming passes
 * decides which name a block keeps. Derived names come from prefix tables, the SetColor enum ids
 * and the CTM and pillar index lists in ModBlocks.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.util.ModColorSets;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass of NeoForge's LanguageProvider, which calls addTranslations and writes whatever pairs
 * it adds to the locale file given in the constructor.
 */
public class BetterBlockZLangProvider extends LanguageProvider {

    /**
     * Passes the generator's pack output together with the mod namespace and the locale, so every
     * key added below goes into that single locale file.
     */
    public BetterBlockZLangProvider(@NotNull DataGenerator generator) {
        super(generator.getPackOutput(), "betterblockz", "en_us");
    }

    /**
     * Builds the complete key-to-text map before emitting anything, so a key that is set several
     * times is written once, with its last value.
     */
    @Override
    protected void addTranslations() {
        // A HashMap keeps one value per key, and put on an existing key replaces the old value;
        // this is how later passes override names set by earlier ones.
        Map<String, String> langEntries = new HashMap<>();

        // Shared entries go in first, so any of the same keys put later in this method take
        // precedence over them.
        BBZLangProvider.addShared(langEntries::put);
        langEntries.put("key.categories.betterblockz", "BetterBlockZ Controls");
        langEntries.put("key.betterblockz.switch", "Switch BlockZ Variant Screen");
        langEntries.put("key.betterblockz.scroll_modifier", "BlockZ Mouse Scroll Modifier");
        langEntries.put("key.betterblockz.cycle_pillar_axis", "BlockZ Cycler Pillar Axis Toggle");

        // A § followed by a character is a Minecraft formatting code (for example §7 gray, §e
        // yellow, §r reset). The strings are stored as they are and are only interpreted when the
        // text is rendered.
        langEntries.put("tooltip.betterblockz.block", "§7Cycle Variants: §e[Shift]");
        langEntries.put("tooltip.betterblockz.block.shift", "§7• Sneak + Right-Click (air)");
        // %s is a format placeholder, so this line reads correctly only when the code that shows
        // it passes one argument.
        langEntries.put("tooltip.betterblockz.block.shift.line2", "§7• §e%s §7+ §eMouse Wheel §7to scroll variants");
        langEntries.put("tooltip.betterblockz.block.shift.line3", "§7• §ePress %s §7to open §eVariant Selector");
        langEntries.put("tooltip.betterblockz.block.shift.line4", "§7• Use §eBlockZ Cycler §7on placed blocks");
        langEntries.put("tooltip.betterblockz.block.shift.line5", "§7• Supports §eStonecutter Recipes §7for automation");

    
        langEntries.put("creativetab.better_blockz.blockz_blocks", "BetterBlockZ");

        langEntries.put("block.betterblockz.transmuter_blockz.tooltip", "§7Press §e[Shift]§7 for Info.");
        langEntries.put("block.betterblockz.transmuter_blockz.shift.line1", "Transforms nearby Cobblestone using catalysts below:");
        langEntries.put("block.betterblockz.transmuter_blockz.shift.line2", "Lava → Cobbled Deepslate");
        langEntries.put("block.betterblockz.transmuter_blockz.shift.line3", "Water → Mossy Cobblestone");

        langEntries.put("block.betterblockz.number_blockz.tooltip", "Right-Click to change number (0–9)");
        langEntries.put("block.betterblockz.tank_blockz.tooltip", "Explosion Resistant, Not a Fluid Tank!");

        // Gives each block registered in a VARIANTS family whose key begins with zeon the same
        // glow tooltip. The key is built from the block id's path, so a path p yields
        // block.betterblockz.p.tooltip.
        for (Map.Entry<String, DeferredBlock<?>[]> entry : ModBlocks.VARIANTS.entrySet()) {
            String key = entry.getKey();
            // startsWith is a plain prefix test, so any family key that begins with these four
            // letters is included, not only an exact match.
            if (key.startsWith("zeon")) {
                for (DeferredBlock<?> blockReg : entry.getValue()) {
                    String name = blockReg.getId().getPath();
                    langEntries.put("block.betterblockz." + name + ".tooltip", "Full Glow Light Block");
                }
            }
        }

        langEntries.put("item.betterblockz.omni_spade", "§6BlockZ Cycler§r");
        langEntries.put("item.betterblockz.omni_spade.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.omni_spade.shift.line1", "§7Right-Click block to §aCycle Variant§r");
        langEntries.put("item.betterblockz.omni_spade.shift.line2", "§7Sneak + Right-Click to §cCycle Back§r");
        langEntries.put("item.betterblockz.omni_spade.shift.line3", "§7Sneak + Right-Click air to §bChange Mode§r");
        // One-argument placeholder, as is the pillar-axis message that follows; the three axis
        // keys below give text for the x, y and z values.
        langEntries.put("item.betterblockz.omni_spade.shift.line4", "§7Press %s to §bToggle Pillar Axis§r");
        langEntries.put("message.betterblockz.pillar_axis_set", "Pillar axis set to: %s");
        langEntries.put("axis.betterblockz.x", "Horizontal (East–West)");
        langEntries.put("axis.betterblockz.y", "Vertical");
        langEntries.put("axis.betterblockz.z", "Horizontal (North–South)");
        langEntries.put("item.betterblockz.checkered_spade", "§6BlockZ Checkered Cycler§r");
        langEntries.put("item.betterblockz.checkered_spade.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.checkered_spade.shift.line1", "§7Right-Click block to §aCycle Variant§r");
        langEntries.put("item.betterblockz.checkered_spade.shift.line2", "§7Sneak + Right-Click to §cCycle Back§r");
        langEntries.put("item.betterblockz.checkered_spade.shift.line3", "§7Sneak + Right-Click air to §bChange Mode§r");
        langEntries.put("item.betterblockz.cobble_crafter", "§6BlockZ Crafter§r");
        langEntries.put("item.betterblockz.cobble_crafter.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.cobble_crafter.shift.line1", "§7Right-Click air to §aOpen Crafting§r");
        langEntries.put("item.betterblockz.cobble_crafter.shift.line2", "§7Sneak + Right-Click block to §bChange Mode§r");
        langEntries.put("item.betterblockz.block_replacer", "§6BlockZ Replacer§r");
        langEntries.put("item.betterblockz.block_replacer.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.block_replacer.shift.line1", "§7Right-Click block to §aSelect§r");
        langEntries.put("item.betterblockz.block_replacer.shift.line2", "§7Sneak + Right-Click air to §bChange Mode§r");

        langEntries.put("item.betterblockz.auto_placer", "§6BlockZ Placer§r");
        langEntries.put("item.betterblockz.auto_placer.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.auto_placer.shift.line1", "§7Sneak + Right-Click block to §aSelect§r");
        langEntries.put("item.betterblockz.auto_placer.shift.line2", "§7Sneak + Right-Click air to §bChange Mode§r");
        langEntries.put("item.betterblockz.auto_placer.shift.line3", "§7Modes: §bLine§7 7, 21 | §bArea§7 7×7, 21×21§r");
        langEntries.put("item.betterblockz.auto_placer.shift.line4", "§7Sneak + Right-Click last blocks to §cUndo§r");

        langEntries.put("item.betterblockz.block_extend", "§6BlockZ Extender§r");
        langEntries.put("item.betterblockz.block_extend.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.block_extend.shift.line1", "§7Extends §amatching blocks§r");
        langEntries.put("item.betterblockz.block_extend.shift.line2", "§7Sneak + Right-Click air to §bChange Mode§r");

        langEntries.put("item.betterblockz.color_changer", "§6BlockZ Color Changer§r");
        langEntries.put("item.betterblockz.color_changer.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.color_changer.shift.line1", "§7Right-Click block to §aCycle Color§r");
        langEntries.put("item.betterblockz.color_changer.shift.line2", "§7Sneak + Right-Click to §cCycle Back§r");
        langEntries.put("item.betterblockz.color_changer.shift.line3", "§7Sneak + Right-Click air to §bChange Mode§r");

        langEntries.put("tooltip.betterblockz.supported_sets", "Supported Block Sets");
        langEntries.put("tooltip.betterblockz.color_support", "Zeon, Zeno");

        langEntries.put("item.betterblockz.block_disconnect", "§6BlockZ CTM Toggle Tool§r");
        langEntries.put("item.betterblockz.block_disconnect.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.block_disconnect.shift.line1", "§7Sneak + Right-Click air to §bChange Mode§r");
        langEntries.put("item.betterblockz.block_randomizer", "§6BlockZ Pattern Randomizer§r");
        langEntries.put("item.betterblockz.block_randomizer.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.block_randomizer.shift.line1", "§7Right-Click blocks to §aApply Random Patterns§r");
        langEntries.put("item.betterblockz.block_randomizer.shift.line2", "§7Sneak + Right-Click air to §bChange Mode§r");

        langEntries.put("item.betterblockz.meta_wand", "§6BlockZ Master§r");
        langEntries.put("item.betterblockz.showcase_wand", "§6BlockZ Showcase Wand§r");

        langEntries.put("item.betterblockz.better_builder", "§6BlockZ Palette §b(Creative)§r");
        langEntries.put("item.betterblockz.better_builder.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.better_builder.shift", "§aPlaces§7 a full §bBetterBlockZ§7 set instantly§r");

        langEntries.put("item.betterblockz.checkered_builder", "§6BlockZ Pattern §b(Creative)§r");
        langEntries.put("item.betterblockz.checkered_builder.tooltip", "§7Press §e[Shift]§7 for Info§r");
        langEntries.put("item.betterblockz.checkered_builder.shift", "§aPlaces§7 a checkered §bBetterBlockZ§7 pattern§r");

        // Fixed names for blocks whose paths have no suffix after a matched prefix, so none of the
        // registry passes below produces these keys.
        langEntries.put("block.betterblockz.dirt_blockz", "BlockZ Dirt");
        langEntries.put("block.betterblockz.stone_blockz", "BlockZ Stone");
        langEntries.put("block.betterblockz.aurora_blockz", "BlockZ Aurora");
        langEntries.put("block.betterblockz.ztone_blockz", "Ztone Tile");
        langEntries.put("block.betterblockz.z_moving", "Better BlockZ");
        langEntries.put("block.betterblockz.variant_shuffler", "Variant Shuffler Block");
        langEntries.put("block.betterblockz.flat_lamp", "Flat Lamp (Transparent)");
        langEntries.put("block.betterblockz.blockz_core", "BlockZ Core");
        langEntries.put("block.betterblockz.transmuter_blockz", "Cobblestone Transmuter");

        // Family prefixes for the last pass. A path made of the prefix, an underscore and N
        // becomes Name N, or Name Base when N is 0. Map.ofEntries rejects duplicate keys, so each
        // prefix must appear once or generation fails.
        Map<String, String> variantBaseNames = Map.ofEntries(
            Map.entry("ambercore_blockz", "Amber Core"),
            Map.entry("bitt_blockz", "Bitt"),
            Map.entry("korp_blockz", "Korp"),
            Map.entry("vena_blockz", "Vena"),
            Map.entry("vect_blockz", "Vect"),
            Map.entry("copper_blockz", "Luxe Copper"),
            Map.entry("iron_blockz", "Luxe Iron"),
            Map.entry("gold_blockz", "Luxe Gold"),
            Map.entry("diamond_blockz", "Luxe Diamond"),
            Map.entry("forgecopper_blockz", "Forge Copper"),
            Map.entry("ironslate_blockz", "Iron Slate"),
            Map.entry("hazard_blockz", "Hazard BlockZ"),
            Map.entry("lave_blockz", "Lave"),
            Map.entry("azur_blockz", "Azur"),
            Map.entry("jelt_blockz", "Jelt"),
            Map.entry("eclipse_blockz", "Eclipse"),
            Map.entry("synthalloy_blockz", "Synth Alloy"),
            Map.entry("crimson_blockz", "Crimson Slate"),
            Map.entry("ironslateredstone_blockz", "Iron Slate: Redstone"),
            Map.entry("lablink_blockz", "Lab Link"),
            Map.entry("stone_blockz", "Polished Stone"),
            Map.entry("mint_blockz", "Mint"),
            Map.entry("cyberlight_secret_blockz", "Cyber Light Secret"),
            Map.entry("cray_blockz", "Cray"),
            Map.entry("reed_blockz", "Reed"),
            Map.entry("ztyl_blockz", "Ztyl"),
            Map.entry("iszm_blockz", "Iszm"),
            Map.entry("fort_blockz", "Fort"),
            Map.entry("zane_blockz", "Zane"),
            Map.entry("lairblood_blockz", "Lair Blood"),
            Map.entry("lairflesh_blockz", "Lair Flesh"),
            Map.entry("lairhusk_blockz", "Lair Husk"),
            Map.entry("lairdecay_blockz", "Lair Decay"),
            Map.entry("lairstain_blockz", "Lair Stain"),
            Map.entry("zoea_blockz", "Zoea"),
            Map.entry("armz_blockz", "Armz"),
            Map.entry("tank_blockz", "Tank"),
            Map.entry("metalzone_iron_blockz", "Metal Zone Iron"),
            Map.entry("metalzone_rustyiron_blockz", "Metal Zone Rusty Iron"),
            Map.entry("metalzone_copper_blockz", "Metal Zone Copper"),
            Map.entry("metalzone_rustycopper_blockz", "Metal Zone Oxidized Copper"),
            Map.entry("gold_frame_platform_blockz", "Gold Frame Platform"),
            Map.entry("diamond_frame_platform_blockz", "Diamond Frame Platform"),
            Map.entry("reactor_blockz", "Reactor"),
            Map.entry("kryp_blockz", "Kryp"),
            Map.entry("sync_blockz", "Sync")
        );
        // Whole-path names that win over any derived name, for example hazard_blockz_0 becomes
        // Hazard BlockZ Caution. A path found here skips the enum-color pass and the family pass
        // entirely.
        Map<String, String> variantExceptions = Map.ofEntries(
            Map.entry("hazard_blockz_0", "Hazard BlockZ Caution"),
            Map.entry("hazard_blockz_1", "Hazard BlockZ Caution Faded"),
            Map.entry("hazard_blockz_2", "Hazard BlockZ Danger"),
            Map.entry("hazard_blockz_3", "Hazard BlockZ Danger Faded"),
            Map.entry("hazard_blockz_4", "Hazard BlockZ Construction"),
            Map.entry("hazard_blockz_5", "Hazard BlockZ Construction Faded"),
            Map.entry("hazard_blockz_6", "Hazard BlockZ Safe"),
            Map.entry("hazard_blockz_7", "Hazard BlockZ Safe Faded"),
            Map.entry("hazard_blockz_8", "Hazard BlockZ Info"),
            Map.entry("hazard_blockz_9", "Hazard BlockZ Info Faded"),
            Map.entry("cyberlight_cycle_blockz_0", "Cyber Light Cycle Rainbow"),
            Map.entry("cyberlight_cycle_blockz_1", "Cyber Light Cycle Light Gray"),
            Map.entry("cyberlight_cycle_blockz_2", "Cyber Light Cycle Gray"),
            Map.entry("cyberlight_cycle_blockz_3", "Cyber Light Cycle Obsidian Black"),
            Map.entry("cyberlight_cycle_blockz_4", "Cyber Light Cycle Brown"),
            Map.entry("cyberlight_cycle_blockz_5", "Cyber Light Cycle Red"),
            Map.entry("cyberlight_cycle_blockz_6", "Cyber Light Cycle Orange"),
            Map.entry("cyberlight_cycle_blockz_7", "Cyber Light Cycle Yellow"),
            Map.entry("cyberlight_cycle_blockz_8", "Cyber Light Cycle Lime"),
            Map.entry("cyberlight_cycle_blockz_9", "Cyber Light Cycle Green"),
            Map.entry("cyberlight_cycle_blockz_10", "Cyber Light Cycle Cyan"),
            Map.entry("cyberlight_cycle_blockz_11", "Cyber Light Cycle Light Blue"),
            Map.entry("cyberlight_cycle_blockz_12", "Cyber Light Cycle Blue"),
            Map.entry("cyberlight_cycle_blockz_13", "Cyber Light Cycle Purple"),
            Map.entry("cyberlight_cycle_blockz_14", "Cyber Light Cycle Magenta"),
            Map.entry("cyberlight_cycle_blockz_15", "Cyber Light Cycle Pink")
        );
// Local table that indexes the 16 color names by the numeric suffix of a COLOR_SETS path. An index
// outside 0 to 15 falls back to Unknown below.
final Map<Integer, String> COLOR_NAMES = Map.ofEntries(
        Map.entry(0, "White"),
        Map.entry(1, "Light Gray"),
        Map.entry(2, "Gray"),
        Map.entry(3, "Black"),
        Map.entry(4, "Brown"),
        Map.entry(5, "Red"),
        Map.entry(6, "Orange"),
        Map.entry(7, "Yellow"),
        Map.entry(8, "Lime"),
        Map.entry(9, "Green"),
        Map.entry(10, "Cyan"),
        Map.entry(11, "Light Blue"),
        Map.entry(12, "Blue"),
        Map.entry(13, "Purple"),
        Map.entry(14, "Magenta"),
        Map.entry(15, "Pink")
    );
// Color-set prefixes whose blocks end in a bare number looked up in COLOR_NAMES. For example,
// myst_blockz_5 is named Myst Red.
final Map<String, String> COLOR_SETS = Map.ofEntries(
    Map.entry("cyberlight_blockz", "Cyber Light"),
    Map.entry("cyberlight_alt_blockz", "Cyber Light ◇"),
    Map.entry("cyberlight_thin", "Cyber Light Flat"),
    Map.entry("cyberlight_thin_alt", "Cyber Light Panel"),
    Map.entry("myst_blockz", "Myst"),
    Map.entry("agon_blockz", "Agon"),
    Map.entry("tintedglass_blockz", "Tinted Glass"),
    Map.entry("zoea_0_blockz", "Zoea Base"),
    Map.entry("zoea_1_blockz", "Zoea 1"),
    Map.entry("zoea_2_blockz", "Zoea 2"),
    Map.entry("zoea_3_blockz", "Zoea 3"),
    Map.entry("number_blockz", "Number Decal"),
    Map.entry("cyberlight_bar", "Cyber Light Bar"),
    Map.entry("cyberlight_bar_vertical", "Cyber Light Bar (Vertical)"),
    Map.entry("zenohex_blockz", "Zeno Hex"),
    Map.entry("reactor_1_blockz", "Reactor 1"),
    Map.entry("reactor_7_blockz", "Reactor 7"),
    Map.entry("lablink_19_blockz", "Lab Link 19")
);

// Walks the block registry as it stands when data generation runs. Each betterblockz path goes
// through up to four naming steps in a fixed order: color set, exception, enum color, family. A
// later put overwrites an earlier one.
for (Block block : BuiltInRegistries.BLOCK) {
    ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
    // Only blocks in this mod's namespace get names here.
    if (!id.getNamespace().equals("betterblockz")) continue;

    String path = id.getPath();
    // There is no break here: every color-set prefix is tried, and the integer parse decides the
    // real match. For cyberlight_thin_alt_3, the prefix cyberlight_thin_ also matches, but its
    // remainder alt_3 throws NumberFormatException, which is ignored. The cyberlight_thin_alt
    // entry then names it Cyber Light Panel Black.
    for (Map.Entry<String, String> colorSet : COLOR_SETS.entrySet()) {
        String baseKey = colorSet.getKey();
        if (path.startsWith(baseKey + "_")) {
            String baseName = colorSet.getValue();
            try {
                int colorIndex = Integer.parseInt(path.substring((baseKey + "_").length()));
                // A suffix of 16 or more has no entry, so myst_blockz_16 would be named Myst
                // Unknown.
                String colorName = COLOR_NAMES.getOrDefault(colorIndex, "Unknown");
                langEntries.put("block.betterblockz." + path, baseName + " " + colorName);
            } catch (NumberFormatException ignored) {}
        }
    }

    if (variantExceptions.containsKey(path)) {
        langEntries.put("block.betterblockz." + path, variantExceptions.get(path));
        // continue skips both later passes, so the family table cannot turn hazard_blockz_0 back
        // into Hazard BlockZ Base.
        continue;
    }

    // Tries every SetColor id against the part of the path before _blockz_. When more than one id
    // ends that part, the one later in enum order writes last, and its name stays.
    for (ModColorSets.SetColor colorEnum : ModColorSets.SetColor.values()) {
    String colorId = colorEnum.id();

    // A path with no _blockz_ in it, or with it more than once, gives a length other than 2 and
    // skips this color.
    String[] parts = path.split("_blockz_");
    if (parts.length != 2) continue;

    String left = parts[0];       // family plus color id
    String variant = parts[1];    // "0", "1", ...

    // endsWith is a plain suffix test, so an id also matches when it is only the tail of a longer
    // word in left.
    if (left.endsWith(colorId)) {
        // split takes a regular expression, so the color id is read as a pattern, and the first
        // piece is the family. For example, with left foo_bar and id bar, splitting on _bar gives
        // [foo], so the family is Foo and the color is Bar.
        String[] familySplit = left.split("_" + colorId);
        String familyName = familySplit[0];
        String family = capitalizeWords(familyName);
        String color = capitalizeWords(colorId);
        String displayName = family + " " + color;
        // A suffix of 0 becomes Base, and any other text is appended unchanged: foo_bar_blockz_0
        // gives Foo Bar Base, and foo_bar_blockz_12 gives Foo Bar 12.
        displayName += variant.equals("0") ? " Base" : " " + variant;

        int variantNumber = 0;
        // A non-numeric suffix leaves variantNumber at 0, so it is checked against index 0 in the
        // CTM and pillar lists even though the name shows the raw suffix.
        try { variantNumber = Integer.parseInt(variant); } catch (NumberFormatException ignored) {}
        // Here the CTM and pillar lists are looked up by left, color id included. A variant listed
        // in both gets " (CTM) [Pillar]", in that order.
        if (ModBlocks.VARIANTS_CTM.containsKey(left)) {
            for (int idx : ModBlocks.VARIANTS_CTM.get(left)) {
                if (idx == variantNumber) {
                    displayName += " (CTM)";
                    break;
                }
            }
        }

        if (ModBlocks.VARIANTS_PILLARS.containsKey(left)) {
            for (int idx : ModBlocks.VARIANTS_PILLARS.get(left)) {
                if (idx == variantNumber) {
                    displayName += " [Pillar]";
                    break;
                }
            }
        }

        // Written even when the color-set step already named this path, and replaces that name.
        langEntries.put("block.betterblockz." + path, displayName);
    }



    }

    // The family pass runs last, so for a matching path its name replaces any color-derived one.
    // break stops at the first matching prefix, but Map.ofEntries iterates in an unspecified
    // order, so prefixes that overlap would have no fixed winner.
    for (Map.Entry<String, String> entry : variantBaseNames.entrySet()) {
        String key = entry.getKey();
        if (path.startsWith(key + "_")) {
            String baseName = entry.getValue();
            // Everything after the prefix is parsed: for vena_blockz_3 it is 3, giving Vena 3. A
            // suffix that is not an integer falls back to 0, and the name becomes Vena Base.
            String numPart = path.substring((key + "_").length());

            int variantNumber = 0;
            try {
                variantNumber = Integer.parseInt(numPart);
            } catch (NumberFormatException ignored) {}

            String displayName = (variantNumber == 0) ? baseName + " Base" : baseName + " " + variantNumber;

            // The family CTM and pillar lists are keyed without _blockz, so vena_blockz looks up
            // vena. replace removes every occurrence, not only the trailing one.
            String baseKey = key.replace("_blockz", "");

            // A variant index found in both lists gets both suffixes, (CTM) first and then
            // [Pillar].
            if (ModBlocks.VARIANTS_CTM.containsKey(baseKey)) {
                for (int idx : ModBlocks.VARIANTS_CTM.get(baseKey)) {
                    if (idx == variantNumber) {
                        displayName += " (CTM)";
                        break;
                    }
                }
            }

            if (ModBlocks.VARIANTS_PILLARS.containsKey(baseKey)) {
                for (int idx : ModBlocks.VARIANTS_PILLARS.get(baseKey)) {
                    if (idx == variantNumber) {
                        displayName += " [Pillar]";
                        break;
                    }
                }
            }

            langEntries.put("block.betterblockz." + path, displayName);
            // One family name per path; the remaining prefixes are not tried once one has matched.
            break;
        }
    }
}

// Only now is each collected pair passed to the provider, once per key, so the repeated puts from
// the passes above never reach add.
langEntries.forEach(this::add);
    }
    /**
     * Turns an underscore-separated id into title case: LIGHT_blue becomes Light Blue. Consecutive
     * underscores leave empty pieces, which are skipped, so a__b gives A B, and an empty input
     * returns an empty string.
     */
    private static String capitalizeWords(String s) {
        s = s.replace("_", " ");

        String[] parts = s.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0)))
                  .append(part.substring(1).toLowerCase())
                  .append(" ");
            }
        }
        // trim drops the space that was appended after the last word.
        return sb.toString().trim();
    }
}
