/*
 * Picks a map color for a block variant from its set name and variant index. getVariantColor first
 * drops a trailing "_blockz" and then matches the rest of the name exactly. A fixed set gets one
 * color, while a multi-color set passes the index to its own table of sixteen entries (ten for
 * hazard). A name with no exact match goes to prefix checks, and a recognized family prefix hands
 * the full name to getFamilyColor, which reads a color word out of it. An unmatched name, an
 * out-of-range index or a missing color word ends at MapColor.STONE, so every path returns a
 * color.
 */
package net.ralsavo.betterblockz.util;

import net.minecraft.world.level.material.MapColor;

public class CustomColorMap {

    /**
     * Returns the MapColor for a specific block variant based on set name and index.
     */
    public static MapColor getVariantColor(String setName, int variantIndex) {
        // Strip "_blockz" suffix from set names
        String baseSetName = setName.endsWith("_blockz") ?
                setName.substring(0, setName.length() - "_blockz".length()) : setName;

        // Example: ("hazard_blockz", 3) strips to "hazard", reaches getHazardColor(3) and returns
        // COLOR_RED, and ("hazard", 3) gives the same result because the suffix is optional. A
        // null setName throws at endsWith. Exact cases win before the default branch. So "reactor"
        // stays COLOR_LIGHT_BLUE while "reactor_1" and "reactor_7" use the dye table, and
        // "cyber_light_secret" gets SNOW without reaching the "cyber_light" prefix check.
        // Likewise, only names longer than "bitt" or "vena" that start with them reach the family
        // prefix checks.
        return switch (baseSetName) {
            // Copper-like (orange tones)
            case "luxe_copper", "amber_core", "metal_zone_copper" -> MapColor.COLOR_ORANGE;
            case "forge_copper" -> MapColor.TERRACOTTA_ORANGE;

            // Iron & Slate
            case "iron_slate" -> MapColor.DEEPSLATE;
            case "iron_slate_redstone" -> MapColor.CRIMSON_NYLIUM;
            case "crimson" -> MapColor.COLOR_RED;

            // Hazard
            case "hazard" -> getHazardColor(variantIndex);

            // Dark/Black sets
            case "eclipse", "korp" -> MapColor.COLOR_BLACK;

            // Light gray sets
            case "synth_alloy", "ztyl", "stone" -> MapColor.COLOR_LIGHT_GRAY;

            // White sets
            case "lab_link", "cyber_light_secret" -> MapColor.SNOW;

            // Metallic
            case "luxe_iron", "metal_zone_iron" -> MapColor.METAL;
            case "luxe_gold", "gold_frame_platform" -> MapColor.GOLD;
            case "luxe_diamond", "diamond_frame_platform" -> MapColor.DIAMOND;

            // Assorted sets
            case "armz" -> MapColor.PLANT;
            case "mint" -> MapColor.TERRACOTTA_LIGHT_GREEN;
            case "reed" -> MapColor.COLOR_LIGHT_GREEN;
            case "vect" -> MapColor.COLOR_GRAY;
            case "vena", "metal_zone_rusty_copper" -> MapColor.WARPED_WART_BLOCK;
            case "azur" -> MapColor.LAPIS;

            // Variable sets - check variant index
            case "bitt" -> getBittColor(variantIndex);
            case "cray" -> getCrayColor(variantIndex);
            case "iszm" -> getIszmColor(variantIndex);
            case "jelt" -> MapColor.TERRACOTTA_YELLOW;
            case "fort" -> getFortColor(variantIndex);
            case "zane" -> getZaneColor(variantIndex);

            // Lair sets
            case "lair_blood" -> MapColor.COLOR_RED;
            case "lair_flesh" -> MapColor.TERRACOTTA_RED;
            case "lair_decay", "metal_zone_rusty_iron" -> MapColor.COLOR_BROWN;
            case "lair_husk" -> MapColor.TERRACOTTA_BROWN;
            case "lair_stain" -> MapColor.TERRACOTTA_PURPLE;
            case "lave" -> MapColor.ICE;

            // Reactor (light blue)
            case "reactor" -> MapColor.COLOR_LIGHT_BLUE;

            case "kryp" -> MapColor.TERRACOTTA_BROWN;


            // Dye-based sets
            case "agon", "myst", "reactor_1", "reactor_7", "chroma_glass", "number" -> getDyeColor(variantIndex);


            // Cyberlight rainbow
            case "cyberlight_cycle" -> getDyeColor(variantIndex);

            // Lab link rainbow
            case "lab_link_19" -> getDyeColor(variantIndex);

            // The prefix checks run in order and the first hit wins. Every hit makes the same call
            // with the whole name, so the order only decides whether a name reaches getFamilyColor
            // at all. For example, "zeon_light_blue" yields COLOR_LIGHT_BLUE, and a name matching
            // no prefix falls through to STONE.
            default -> {
                // Check for prefix matches
                if (baseSetName.startsWith("zeon")) yield getFamilyColor(baseSetName);
                if (baseSetName.startsWith("zeno")) yield getFamilyColor(baseSetName);
                if (baseSetName.startsWith("cyber_light")) yield getFamilyColor(baseSetName);
                if (baseSetName.startsWith("zoea")) yield getFamilyColor(baseSetName);
                if (baseSetName.startsWith("bitt")) yield getFamilyColor(baseSetName);
                if (baseSetName.startsWith("vena")) yield getFamilyColor(baseSetName);
                yield MapColor.STONE;
            }
        };
    }

    /**
     * Hazard variants come in pairs: indices 0-1, 2-3, 4-5, 6-7 and 8-9 each share a color, so
     * index 5 gives COLOR_ORANGE. Index 10 and above, or any negative index, yields STONE.
     */
    private static MapColor getHazardColor(int index) {
        return switch (index) {
            case 0, 1 -> MapColor.COLOR_YELLOW;
            case 2, 3 -> MapColor.COLOR_RED;
            case 4, 5 -> MapColor.COLOR_ORANGE;
            case 6, 7 -> MapColor.COLOR_LIGHT_GREEN;
            case 8, 9 -> MapColor.COLOR_BLUE;
            default -> MapColor.STONE;
        };
    }

    /**
     * A sixteen-entry table in the standard dye order, from white at 0 to pink at 15. The
     * dye-based, cyberlight and lab link sets all share it, so reordering it recolors every one of
     * them. Indices outside 0-15 give STONE.
     */
    private static MapColor getDyeColor(int index) {
        return switch (index) {
            case 0 -> MapColor.SNOW;                     // White
            case 1 -> MapColor.COLOR_LIGHT_GRAY;         // Light gray
            case 2 -> MapColor.COLOR_GRAY;               // Gray
            case 3 -> MapColor.COLOR_BLACK;              // Black
            case 4 -> MapColor.COLOR_BROWN;              // Brown
            case 5 -> MapColor.COLOR_RED;                // Red
            case 6 -> MapColor.COLOR_ORANGE;             // Orange
            case 7 -> MapColor.COLOR_YELLOW;             // Yellow
            case 8 -> MapColor.COLOR_LIGHT_GREEN;        // Lime
            case 9 -> MapColor.COLOR_GREEN;              // Green
            case 10 -> MapColor.COLOR_CYAN;              // Cyan
            case 11 -> MapColor.COLOR_LIGHT_BLUE;        // Light blue
            case 12 -> MapColor.COLOR_BLUE;              // Blue
            case 13 -> MapColor.COLOR_PURPLE;            // Purple
            case 14 -> MapColor.COLOR_MAGENTA;           // Magenta
            case 15 -> MapColor.COLOR_PINK;              // Pink
            default -> MapColor.STONE;
        };
    }

    /**
     * Like each per-set table below, this spans indices 0-15 and gives STONE for anything else.
     * Each table maps the index its own way, so the same index differs between sets: index 15 is
     * COLOR_GRAY here but COLOR_BLACK for zane.
     */
    private static MapColor getCrayColor(int index) {
        return switch (index) {
            case 0 -> MapColor.COLOR_LIGHT_GRAY;
            case 1 -> MapColor.COLOR_YELLOW;
            case 2 -> MapColor.COLOR_LIGHT_GREEN;
            case 3 -> MapColor.COLOR_GREEN;
            case 4 -> MapColor.TERRACOTTA_LIGHT_GREEN;
            case 5 -> MapColor.COLOR_CYAN;
            case 6 -> MapColor.COLOR_LIGHT_BLUE;
            case 7 -> MapColor.COLOR_BLUE;
            case 8 -> MapColor.TERRACOTTA_PURPLE;
            case 9 -> MapColor.COLOR_PURPLE;
            case 10 -> MapColor.COLOR_MAGENTA;
            case 11 -> MapColor.COLOR_PINK;
            case 12 -> MapColor.COLOR_RED;
            case 13 -> MapColor.TERRACOTTA_RED;
            case 14 -> MapColor.TERRACOTTA_YELLOW;
            case 15 -> MapColor.COLOR_GRAY;
            default -> MapColor.STONE;
        };
    }

    /**
     * Indices 0 and 1 both give COLOR_BLACK, so this set has fifteen distinct colors across its
     * sixteen slots.
     */
    private static MapColor getBittColor(int index) {
        return switch (index) {
            case 0, 1 -> MapColor.COLOR_BLACK;
            case 2 -> MapColor.COLOR_YELLOW;
            case 3 -> MapColor.COLOR_LIGHT_GREEN;
            case 4 -> MapColor.COLOR_GREEN;
            case 5 -> MapColor.PLANT;
            case 6 -> MapColor.COLOR_CYAN;
            case 7 -> MapColor.COLOR_LIGHT_BLUE;
            case 8 -> MapColor.COLOR_BLUE;
            case 9 -> MapColor.TERRACOTTA_PURPLE;
            case 10 -> MapColor.COLOR_PURPLE;
            case 11 -> MapColor.TERRACOTTA_PINK;
            case 12 -> MapColor.COLOR_PINK;
            case 13 -> MapColor.COLOR_RED;
            case 14 -> MapColor.COLOR_ORANGE;
            case 15 -> MapColor.TERRACOTTA_YELLOW;
            default -> MapColor.STONE;
        };
    }

    /**
     * This table mixes dye colors with colors such as WATER, GOLD and CRIMSON_NYLIUM. The slot
     * order alone decides which variant index gets which color.
     */
    private static MapColor getIszmColor(int index) {
        return switch (index) {
            case 0 -> MapColor.COLOR_LIGHT_GRAY;
            case 1 -> MapColor.SNOW;
            case 2 -> MapColor.COLOR_BLACK;
            case 3 -> MapColor.COLOR_CYAN;
            case 4 -> MapColor.COLOR_LIGHT_GREEN;
            case 5 -> MapColor.WATER;
            case 6 -> MapColor.COLOR_RED;
            case 7 -> MapColor.COLOR_ORANGE;
            case 8 -> MapColor.WARPED_WART_BLOCK;
            case 9 -> MapColor.GOLD;
            case 10 -> MapColor.CRIMSON_NYLIUM;
            case 11 -> MapColor.TERRACOTTA_CYAN;
            case 12 -> MapColor.COLOR_GREEN;
            case 13 -> MapColor.TERRACOTTA_YELLOW;
            case 14 -> MapColor.COLOR_LIGHT_BLUE;
            case 15 -> MapColor.COLOR_PURPLE;
            default -> MapColor.STONE;
        };
    }

    /**
     * TERRACOTTA_BROWN appears at indices 1, 11 and 15, so those three variants share one map
     * color.
     */
    private static MapColor getFortColor(int index) {
        return switch (index) {
            case 0 -> MapColor.COLOR_BROWN;
            case 1 -> MapColor.TERRACOTTA_BROWN;
            case 2 -> MapColor.COLOR_GREEN;
            case 3 -> MapColor.PLANT;
            case 4 -> MapColor.COLOR_YELLOW;
            case 5 -> MapColor.TERRACOTTA_GREEN;
            case 6 -> MapColor.COLOR_BLACK;
            case 7 -> MapColor.COLOR_PURPLE;
            case 8 -> MapColor.TERRACOTTA_PURPLE;
            case 9 -> MapColor.COLOR_GRAY;
            case 10 -> MapColor.SNOW;
            case 11 -> MapColor.TERRACOTTA_BROWN;
            case 12 -> MapColor.TERRACOTTA_PINK;
            case 13 -> MapColor.TERRACOTTA_RED;
            case 14 -> MapColor.COLOR_RED;
            case 15 -> MapColor.TERRACOTTA_BROWN;
            default -> MapColor.STONE;
        };
    }

    /**
     * This matches getCrayColor at indices 1-12 and 14. It differs only at 0 (SNOW instead of
     * COLOR_LIGHT_GRAY), 13 (COLOR_ORANGE instead of TERRACOTTA_RED) and 15 (COLOR_BLACK instead
     * of COLOR_GRAY).
     */
    private static MapColor getZaneColor(int index) {
        return switch (index) {
            case 0 -> MapColor.SNOW;
            case 1 -> MapColor.COLOR_YELLOW;
            case 2 -> MapColor.COLOR_LIGHT_GREEN;
            case 3 -> MapColor.COLOR_GREEN;
            case 4 -> MapColor.TERRACOTTA_LIGHT_GREEN;
            case 5 -> MapColor.COLOR_CYAN;
            case 6 -> MapColor.COLOR_LIGHT_BLUE;
            case 7 -> MapColor.COLOR_BLUE;
            case 8 -> MapColor.TERRACOTTA_PURPLE;
            case 9 -> MapColor.COLOR_PURPLE;
            case 10 -> MapColor.COLOR_MAGENTA;
            case 11 -> MapColor.COLOR_PINK;
            case 12 -> MapColor.COLOR_RED;
            case 13 -> MapColor.COLOR_ORANGE;
            case 14 -> MapColor.TERRACOTTA_YELLOW;
            case 15 -> MapColor.COLOR_BLACK;
            default -> MapColor.STONE;
        };
    }

    /**
     * Scans the whole set name, prefix included, for color words in a fixed order and returns on
     * the first hit. The order matters because some words contain others: "light_gray" is tested
     * before "gray" and "light_blue" before "blue". So "zeno_light_gray" gives COLOR_LIGHT_GRAY
     * rather than COLOR_GRAY. A name with no listed color word yields STONE.
     */
    private static MapColor getFamilyColor(String setName) {
        // Extract family name and return appropriate color
        if (setName.contains("white")) return MapColor.SNOW;
        if (setName.contains("light_gray")) return MapColor.COLOR_LIGHT_GRAY;
        if (setName.contains("gray")) return MapColor.COLOR_GRAY;
        if (setName.contains("black")) return MapColor.COLOR_BLACK;
        if (setName.contains("brown")) return MapColor.COLOR_BROWN;
        if (setName.contains("red")) return MapColor.COLOR_RED;
        if (setName.contains("orange")) return MapColor.COLOR_ORANGE;
        if (setName.contains("yellow")) return MapColor.COLOR_YELLOW;
        if (setName.contains("lime")) return MapColor.COLOR_LIGHT_GREEN;
        if (setName.contains("green")) return MapColor.COLOR_GREEN;
        if (setName.contains("cyan")) return MapColor.COLOR_CYAN;
        if (setName.contains("light_blue")) return MapColor.COLOR_LIGHT_BLUE;
        if (setName.contains("blue")) return MapColor.COLOR_BLUE;
        if (setName.contains("purple")) return MapColor.COLOR_PURPLE;
        if (setName.contains("magenta")) return MapColor.COLOR_MAGENTA;
        if (setName.contains("pink")) return MapColor.COLOR_PINK;
        return MapColor.STONE;
    }
}
