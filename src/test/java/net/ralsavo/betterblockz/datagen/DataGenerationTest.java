/*
 * Runs data generation once through the console into a JUnit temporary folder, then checks what it
 * wrote. Some tests read single resources by path. Others compare each blockstate file's variant
 * keys with the states the game registers for that block, scan every file for mod ids and look
 * them up in the block and item registries, or collect the translation keys that the creative tab,
 * lore and tooltips use and look each one up in the written lang file. The folder is filled once
 * in the @BeforeAll step, so every test reads the same output.
 */
package net.ralsavo.betterblockz.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.fml.loading.GameConsole;
import net.ralsavo.betterblockz.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The resources data generation writes, run once into a temporary folder. */
class DataGenerationTest {
    /**
     * Because the field is static, JUnit makes one folder for the whole class; it is ready before
     * generate runs, and every test shares it.
     */
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() {
        // The console answers a finished run with text starting "wrote ". Any other answer fails
        // the setup, and with it every test.
        assertTrue(Game.start().run("datagen " + out).startsWith("wrote "));
    }

    @Test
    void dataGenerationWritesEachKindOfResource() throws IOException {
        assertEquals("BetterBlockZ", json("assets/betterblockz/lang/en_us.json").get("itemGroup.betterblockz").getAsString());
        // The CTM and mural blocks keep the loader blockstates written for them; multi-texture
        // blocks get one model per mode.
        assertEquals("athena:ctm", json("assets/betterblockz/blockstates/iron_blockz_2.json").get("athena:loader").getAsString());
        // Index 5 gets the giant loader, where index 2 gets the ctm one.
        assertEquals("athena:giant", json("assets/betterblockz/blockstates/iron_blockz_5.json").get("athena:loader").getAsString());
        // The mode=1 variant of the multi-texture block points to the model with the _1 suffix.
        assertEquals("betterblockz:block/iron_blockz_6_1", json("assets/betterblockz/blockstates/iron_blockz_6.json")
                .getAsJsonObject("variants").getAsJsonObject("mode=1").get("model").getAsString());
        assertTrue(Files.isRegularFile(out.resolve("assets/betterblockz/models/block/iron_blockz_0.json")));
        assertTrue(Files.isRegularFile(out.resolve("assets/betterblockz/models/item/omni_spade.json")));
        assertEquals("betterblockz:omni_spade",
                json("data/betterblockz/recipe/omni_spade.json").getAsJsonObject("result").get("id").getAsString());
        // These files are checked by substring, so the quoted id only has to appear somewhere in
        // them.
        assertTrue(read("data/betterblockz/loot_table/blocks/iron_blockz_0.json").contains("\"betterblockz:iron_blockz_0\""));
        assertTrue(read("data/minecraft/tags/block/mineable/pickaxe.json").contains("\"betterblockz:iron_blockz_0\""));
        assertTrue(read("data/c/tags/block/glass.json").contains("\"betterblockz:tintedglass_blockz_0\""));
    }

    /**
     * Each blockstate file has one variant per state of its block, named as the game names states,
     * or the one variant "" that stands for every state.
     */
    @Test
    void everyBlockStateFileNamesExactlyTheStatesOfItsBlock() throws IOException {
        try (Stream<Path> files = Files.list(out.resolve("assets/betterblockz/blockstates"))) {
            for (Path file : files.toList()) {
                // The file name without .json is the block's registry path in the mod namespace.
                String path = file.getFileName().toString().replace(".json", "");
                Block block = BuiltInRegistries.BLOCK.get(Game.id(path));
                Set<String> states = new TreeSet<>();
                for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                    List<String> pairs = new ArrayList<>();
                    // Each state becomes sorted "name=value" pairs joined by commas, such as
                    // "axis=x", so the order in which properties come does not matter. A block
                    // with no properties gives the single name "".
                    state.getProperties().forEach(p -> pairs.add(p.getName() + "=" + valueName(state, p)));
                    states.add(String.join(",", new TreeSet<>(pairs)));
                }
                Set<String> variants = new TreeSet<>();
                for (String key : JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                        .getAsJsonObject("variants").keySet()) {
                    // Keys read from the file are split and sorted the same way, so "b=2,a=1" and
                    // "a=1,b=2" compare equal.
                    variants.add(String.join(",", new TreeSet<>(List.of(key.split(",")))));
                }
                // A file whose only variant is "" passes for any block, because that key stands
                // for every state. Otherwise the two sets must match exactly, with no missing or
                // extra state.
                assertEquals(states, variants.equals(Set.of("")) ? states : variants, path);
            }
        }
    }

    /** Recipes, loot tables, tags and item models name only blocks and items the mod registers. */
    @Test
    void everyModIdTheDataNamesIsRegistered() throws IOException {
        // Matches a quoted id in the mod namespace made of lower-case letters, digits and
        // underscores; other quoted text is not checked.
        Pattern id = Pattern.compile("\"betterblockz:([a-z0-9_]+)\"");
        // Files.walk descends into every subfolder of the output, and the try closes the stream.
        try (Stream<Path> files = Files.walk(out)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Matcher m = id.matcher(Files.readString(file));
                while (m.find()) {
                    // An id passes if either registry holds it, because data files name both
                    // blocks and items.
                    assertTrue(BuiltInRegistries.BLOCK.containsKey(Game.id(m.group(1)))
                            || BuiltInRegistries.ITEM.containsKey(Game.id(m.group(1))), m.group(1) + " in " + file);
                }
            }
        }
    }

    /**
     * The tab title, the lore and the tooltips (with and without shift) read only keys the lang
     * file holds, so the game shows "BetterBlockZ" and "Type: CTM" rather than keys.
     */
    @Test
    void theLangFileHoldsEveryKeyTheTabLoreAndTooltipsRead() throws IOException {
        GameConsole c = Game.start();
        JsonObject lang = json("assets/betterblockz/lang/en_us.json");
        Set<String> keys = new TreeSet<>();
        // The tab title is searched for keys here, and its shown text is checked further down.
        Component title = BuiltInRegistries.CREATIVE_MODE_TAB.get(Game.id("betterblockz_tab")).getDisplayName();
        collectKeys(title, keys);
        try {
            for (boolean shift : new boolean[]{false, true}) {
                // Shift is a global flag that the tooltips read, so the loop makes one pass with
                // it up and one with it down. The finally step puts it back up so that later tests
                // do not see shift held.
                Screen.setShiftDown(shift);
                for (Item item : BuiltInRegistries.ITEM) {
                    if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("betterblockz")) {
                        List<Component> lines = new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY,
                                c.player, TooltipFlag.NORMAL);
                        // The first tooltip line is the item's name, which the naming test covers,
                        // so only the lines after it are searched.
                        lines.subList(1, lines.size()).forEach(line -> collectKeys(line, keys));
                    }
                }
            }
        } finally {
            Screen.setShiftDown(false);
        }
        // The key set is sorted and has no duplicates, and each failure names the missing key.
        keys.forEach(key -> assertTrue(lang.has(key), key));
        assertEquals("BetterBlockZ", title.getString());
        c.run("give main iron_blockz_2");
        assertTrue(c.run("tooltip").lines().anyMatch("Type: CTM"::equals));
    }

    @Test
    void everyBlockAndItemOfTheModHasAName() throws IOException {
        JsonObject lang = json("assets/betterblockz/lang/en_us.json");
        for (Item item : BuiltInRegistries.ITEM) {
            if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("betterblockz")) {
                // The description id is the key the game looks up for the item's name.
                assertTrue(lang.has(item.getDescriptionId()), item.getDescriptionId());
            }
        }
    }

    /**
     * Walks a component tree. A translatable component adds its key, then its component arguments
     * and its siblings are searched the same way. A component that is not a MutableComponent is
     * skipped together with its children.
     */
    private static void collectKeys(Component component, Set<String> keys) {
        if (component instanceof MutableComponent c) {
            if (c.kind().equals("translatable")) {
                keys.add(c.key());
            }
            // Arguments can also be plain values, so only the Component ones are followed.
            c.args().stream().filter(Component.class::isInstance).forEach(arg -> collectKeys((Component) arg, keys));
            c.getSiblings().forEach(sibling -> collectKeys(sibling, keys));
        }
    }

    /**
     * The raw Property lets a value of unknown type be passed back into getName, which gives the
     * name used in state strings; the suppressed warnings come from that raw use.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String valueName(BlockState state, Property property) {
        return property.getName(state.getValue(property));
    }

    private static String read(String path) throws IOException {
        // Paths are relative to the generated output folder.
        return Files.readString(out.resolve(path));
    }

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(read(path)).getAsJsonObject();
    }
}
