/*
 * Writes the en_us language entries. It adds the shared tab and tooltip keys first, then a display
 * name for each registered block variant. A name comes from NAME_OVERRIDES when the variant id is
 * listed there. Otherwise generateName builds it from the family name, any tracked-family prefix,
 * and the config's naming mode. formatName and capitalize turn underscore-separated ids into
 * title-case words.
 */
package net.ralsavo.betterblockz.datagen;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.util.ModColorSets;

public class BBZLangProvider extends LanguageProvider {

    /**
     * Keys use the same name + "_blockz_" + index form that addTranslations builds, so a listed id
     * replaces the generated name.
     */
    private static final Map<String, String> NAME_OVERRIDES = Map.ofEntries(
            Map.entry("hazard_blockz_0", "Hazard BlockZ Caution"),
            Map.entry("hazard_blockz_1", "Hazard BlockZ Caution Faded"),
            Map.entry("hazard_blockz_2", "Hazard BlockZ Danger"),
            Map.entry("hazard_blockz_3", "Hazard BlockZ Danger Faded"),
            Map.entry("hazard_blockz_4", "Hazard BlockZ Construction"),
            Map.entry("hazard_blockz_5", "Hazard BlockZ Construction Faded"),
            Map.entry("hazard_blockz_6", "Hazard BlockZ Safe"),
            Map.entry("hazard_blockz_7", "Hazard BlockZ Safe Faded"),
            Map.entry("hazard_blockz_8", "Hazard BlockZ Info"),
            Map.entry("hazard_blockz_9", "Hazard BlockZ Info Faded")
    );

    /**
     * Each key becomes tooltip.betterblockz.specific.<id>. For example, blockz_core_blockz_0 maps
     * to tooltip.betterblockz.specific.blockz_core_blockz_0.
     */
    public static final Map<String, String> SPECIFIC_TOOLTIPS = Map.of(
            "blockz_core_blockz_0", "Main Crafting Ingredient"
    );

    public BBZLangProvider(PackOutput output) {
        super(output, "betterblockz", "en_us");
    }

    @Override
    protected void addTranslations() {
        addShared(this::add);

        // Block Name Generation
        ModBlocks.BASE_CONFIGS.forEach((name, config) -> {
            for (int i = 0; i < config.variantCount(); i++) {
                String id = name + "_blockz_" + i;
                // Indices at or past the registered array length are skipped, so a config
                // declaring more variants than were registered gets no names for the extras.
                if (i >= ModBlocks.VARIANTS.get(name).length) continue;

                String finalName = NAME_OVERRIDES.get(id);
                if (finalName == null) {
                    finalName = generateName(name, config, i);
                }
                // The block overload of add writes the name under the block's own description id.
                add(ModBlocks.VARIANTS.get(name)[i].get(), finalName);
            }
        });
    }

    /**
     * The tab title and the tooltip lines the lore reads. Shared so BetterBlockZLangProvider, which
     * data generation runs, writes them into the same lang file.
     */
    public static void addShared(BiConsumer<String, String> add) {
        // Tab & General Tooltips
        add.accept("itemGroup.betterblockz", "BetterBlockZ");
        add.accept("tooltip.betterblockz.behavior.pillar", "Pillar");
        add.accept("tooltip.betterblockz.behavior.ctm", "CTM");
        add.accept("tooltip.betterblockz.behavior.rotatable", "Rotatable");
        add.accept("tooltip.betterblockz.behavior.top_rotate", "Top Rotate");
        add.accept("tooltip.betterblockz.behavior.standard", "Standard");

        SPECIFIC_TOOLTIPS.forEach((id, flavorText) -> {
            add.accept("tooltip.betterblockz.specific." + id, flavorText);
        });
    }

    /**
     * Tracked families get "<Color> <Prefix> <Base|index>". Other blocks follow the config's
     * naming mode.
     */
    private String generateName(String name, ModBlocks.BaseConfig config, int index) {
        // Family check
        if (ModBlocks.TRACKED_FAMILIES.containsKey(name)) {
            String prefix = ModBlocks.TRACKED_FAMILIES.get(name);
            // The prefix plus one separator character is cut off. For instance, a prefix "glass"
            // with a name "glass_red" leaves "red".
            String colorPart = name.substring(prefix.length() + 1);

            // Uses the friendly name of the SetColor whose id equals the leftover part, or that
            // part capitalized if no color matches.
            String colorName = Arrays.stream(ModColorSets.SetColor.values())
                    .filter(c -> c.id().equals(colorPart))
                    .findFirst()
                    .map(ModColorSets.SetColor::getFriendlyName)
                    .orElse(capitalize(colorPart));

            String baseName = formatName(prefix);
            String suffix = (index == 0) ? "Base" : String.valueOf(index);
            return colorName + " " + baseName + " " + suffix;
        }

        // Standard naming logic
        String baseDisplayName = formatName(name);
        return switch (config.namingMode()) {
            // Variant i takes the i-th declared SetColor, so index must be below the number of
            // colors.
            case COLOR -> ModColorSets.SetColor.values()[index].getFriendlyName() + " " + baseDisplayName;
            // PATTERN names variant 0 "Base" and the others by number. The default case numbers
            // every variant, including 0.
            case PATTERN -> baseDisplayName + " " + (index == 0 ? "Base" : index);
            default -> baseDisplayName + " " + index;
        };
    }

    /**
     * Splits on underscores, skips empty parts such as those from doubled underscores, and
     * uppercases only each part's first letter. For example, "hazard_stripe" becomes "Hazard
     * Stripe".
     */
    private String formatName(String text) {
        if (text == null || text.isEmpty()) return text;
        StringBuilder result = new StringBuilder();
        for (String part : text.split("_")) {
            if (part.isEmpty()) continue;
            result.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1)).append(" ");
        }
        return result.toString().trim();
    }

    /**
     * Only the first character changes. An empty string or null is returned as is.
     */
    private String capitalize(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
