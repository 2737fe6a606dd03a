// Stand-in for the host (Minecraft): the recipe book tab a generated recipe belongs to.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building"),
    MISC("misc");

    private final String bookCategory;

    RecipeCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    /** Host-side: the crafting book category written as the recipe's "category". */
    String bookCategory() {
        return bookCategory;
    }
}
