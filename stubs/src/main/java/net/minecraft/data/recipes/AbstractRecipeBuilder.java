// Stand-in for the host (Minecraft): what every recipe builder keeps: its result, count and unlock criteria.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

abstract class AbstractRecipeBuilder<B extends AbstractRecipeBuilder<B>> implements RecipeBuilder {
    protected final Item result;
    protected final int count;
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    protected AbstractRecipeBuilder(ItemLike result, int count) {
        this.result = result.asItem();
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public B unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    /** A recipe nobody can unlock is refused. */
    protected void checkUnlockable(ResourceLocation id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException(id + " has nothing that unlocks it");
        }
    }
}
