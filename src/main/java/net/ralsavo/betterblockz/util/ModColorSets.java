package net.ralsavo.betterblockz.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * The sixteen colours of the colour sets, in the colour changer's cycle order.
 */
public class ModColorSets {

    /**
     * Declaration order is both the cycle order and the variant index in the colour sets: WHITE is
     * variant 0 and PINK is 15. Reordering changes which colour every existing index stands for.
     */
    public enum SetColor {
        /**
         * Each id must be the vanilla colour name, because the dye and colour-cycle lookups build
         * vanilla item ids from it.
         */
        WHITE("white", "White"),
        LIGHT_GRAY("light_gray", "Light Gray"),
        GRAY("gray", "Gray"),
        BLACK("black", "Black"),
        BROWN("brown", "Brown"),
        RED("red", "Red"),
        ORANGE("orange", "Orange"),
        YELLOW("yellow", "Yellow"),
        LIME("lime", "Lime"),
        GREEN("green", "Green"),
        CYAN("cyan", "Cyan"),
        LIGHT_BLUE("light_blue", "Light Blue"),
        BLUE("blue", "Blue"),
        PURPLE("purple", "Purple"),
        MAGENTA("magenta", "Magenta"),
        PINK("pink", "Pink");

        private final String id;
        private final String friendlyName;

        SetColor(String id, String friendlyName) {
            this.id = id;
            this.friendlyName = friendlyName;
        }

        public String id() {
            return id;
        }

        public String getFriendlyName() {
            return friendlyName;
        }

        /**
         * The vanilla dye of this colour, e.g. minecraft:light_gray_dye.
         */
        public ItemLike dye() {
            return BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(id + "_dye"));
        }

        /**
         * Same result as dye().
         */
        public ItemLike getDye() {
            return dye();
        }

        /**
         * The family name of this colour under a prefix, e.g. "zeon_light_gray".
         */
        public String withPrefix(String prefix) {
            // For example, "zeon" with LIGHT_GRAY gives "zeon_light_gray".
            return prefix + "_" + id;
        }
    }
}
