// Stand-in for the host (Minecraft): the map colours a block can show as (named constants only).
package net.minecraft.world.level.material;

/**
 * Each colour holds only a name here; Minecraft's MapColor carries a numeric id and an RGB value,
 * and it declares more constants than these.
 */
public final class MapColor {
    public static final MapColor NONE = new MapColor("none");
    public static final MapColor COLOR_BLACK = new MapColor("color_black");
    public static final MapColor COLOR_BLUE = new MapColor("color_blue");
    public static final MapColor COLOR_BROWN = new MapColor("color_brown");
    public static final MapColor COLOR_CYAN = new MapColor("color_cyan");
    public static final MapColor COLOR_GRAY = new MapColor("color_gray");
    public static final MapColor COLOR_GREEN = new MapColor("color_green");
    public static final MapColor COLOR_LIGHT_BLUE = new MapColor("color_light_blue");
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor("color_light_gray");
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor("color_light_green");
    public static final MapColor COLOR_MAGENTA = new MapColor("color_magenta");
    public static final MapColor COLOR_ORANGE = new MapColor("color_orange");
    public static final MapColor COLOR_PINK = new MapColor("color_pink");
    public static final MapColor COLOR_PURPLE = new MapColor("color_purple");
    public static final MapColor COLOR_RED = new MapColor("color_red");
    public static final MapColor COLOR_YELLOW = new MapColor("color_yellow");
    public static final MapColor CRIMSON_NYLIUM = new MapColor("crimson_nylium");
    public static final MapColor DEEPSLATE = new MapColor("deepslate");
    public static final MapColor DIAMOND = new MapColor("diamond");
    public static final MapColor GOLD = new MapColor("gold");
    public static final MapColor ICE = new MapColor("ice");
    public static final MapColor LAPIS = new MapColor("lapis");
    public static final MapColor METAL = new MapColor("metal");
    public static final MapColor PLANT = new MapColor("plant");
    public static final MapColor SNOW = new MapColor("snow");
    public static final MapColor STONE = new MapColor("stone");
    public static final MapColor TERRACOTTA_BROWN = new MapColor("terracotta_brown");
    public static final MapColor TERRACOTTA_CYAN = new MapColor("terracotta_cyan");
    public static final MapColor TERRACOTTA_GREEN = new MapColor("terracotta_green");
    public static final MapColor TERRACOTTA_LIGHT_GREEN = new MapColor("terracotta_light_green");
    public static final MapColor TERRACOTTA_ORANGE = new MapColor("terracotta_orange");
    public static final MapColor TERRACOTTA_PINK = new MapColor("terracotta_pink");
    public static final MapColor TERRACOTTA_PURPLE = new MapColor("terracotta_purple");
    public static final MapColor TERRACOTTA_RED = new MapColor("terracotta_red");
    public static final MapColor TERRACOTTA_YELLOW = new MapColor("terracotta_yellow");
    public static final MapColor WARPED_WART_BLOCK = new MapColor("warped_wart_block");
    public static final MapColor WATER = new MapColor("water");

    private final String name;

    private MapColor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MapColor{" + name + "}";
    }
}
