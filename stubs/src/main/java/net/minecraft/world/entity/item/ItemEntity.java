// Stand-in for the host (Minecraft): a dropped item stack lying in the level, with its age in ticks.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public int getAge() {
        return age;
    }

    /** Host-side: one game tick: the item ages. */
    public void tick() {
        // Only the age changes here; Minecraft also moves, merges and despawns items.
        age++;
    }

    @Override
    protected double boxHalfWidth() {
        return 0.125;
    }

    @Override
    protected double boxHeight() {
        return 0.25;
    }

    @Override
    public String toString() {
        return "ItemEntity{" + item + " at " + position() + ", age " + age + "}";
    }
}
