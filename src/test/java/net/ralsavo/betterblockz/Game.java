package net.ralsavo.betterblockz;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.GameConsole;

/**
 * Starts the game as the README's start command does (the host's console loads the @Mod class) and
 * reads back what the mod's code left in the world, the hands and the messages.
 */
public final class Game {
    /**
     * Static, so it holds across every test class in the JVM; start() reads and sets it under its
     * synchronized lock.
     */
    private static boolean langLoaded;

    private Game() {
    }

    /**
     * A fresh world and player. The game reads its names from the mod's lang file, which data
     * generation writes, so the first start in a JVM generates it once; every test then sees the
     * same names whatever order the tests run in.
     */
    public static synchronized GameConsole start() {
        GameConsole console = new GameConsole();
        if (!langLoaded) {
            // Only the first start writes the lang file, and later consoles in the same JVM read
            // the names it left.
            console.datagen(Path.of("target", "generated-lang"));
            langLoaded = true;
        }
        return console;
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("betterblockz", path);
    }

    public static BlockState state(GameConsole c, int x, int y, int z) {
        return c.level.getBlockState(new BlockPos(x, y, z));
    }

    /** The registry path of the block at x y z, e.g. "iron_blockz_2" or "stone". */
    public static String block(GameConsole c, int x, int y, int z) {
        return BuiltInRegistries.BLOCK.getKey(state(c, x, y, z).getBlock()).getPath();
    }

    /** The registry path of a stack's item ("air" when empty). */
    public static String item(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
    }

    public static String held(GameConsole c) {
        return item(c.player.getMainHandItem());
    }

    /** The newest action-bar message, or "" when there is none. */
    public static String actionBar(GameConsole c) {
        List<Component> messages = c.player.getActionBarMessages();
        // Messages are kept in the order they arrived, so the last entry is the newest.
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
    }

    /** Sneak-uses the held item in the air that many times, and returns each action-bar message. */
    public static List<String> sneakInAir(GameConsole c, int times) {
        List<String> messages = new ArrayList<>();
        c.run("sneak on");
        for (int i = 0; i < times; i++) {
            c.run("use air");
            // One message is read after each use, so the list has exactly `times` entries, in
            // order.
            messages.add(actionBar(c));
        }
        // Sneaking is switched off again so that the caller's later uses are plain uses.
        c.run("sneak off");
        return messages;
    }

    /** How many of the item (by path) the player's inventory holds. */
    public static int count(GameConsole c, String path) {
        int n = 0;
        // Every slot the inventory reports is counted, so stacks split across several slots are
        // added together.
        for (int i = 0; i < c.player.getInventory().getContainerSize(); i++) {
            ItemStack stack = c.player.getInventory().getItem(i);
            n += item(stack).equals(path) ? stack.getCount() : 0;
        }
        return n;
    }
}
