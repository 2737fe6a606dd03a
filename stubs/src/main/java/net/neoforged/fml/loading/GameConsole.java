// Stand-in for the host (Minecraft with NeoForge): loads the mod as the loader would, makes a small
// world with one player, and plays the game's part from one action a line on standard input.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;

/**
 * The host's console. The mod is loaded once per JVM (the registries are global, as in the game);
 * each console gets a fresh world: a stone floor at y = -1 from -8 to 8, and one player at the
 * origin, the integrated server's player being the client's too.
 */
public class GameConsole {
    static final String HELP = """
            actions (positions are x y z; ids without a namespace are betterblockz's, else minecraft's):
              give main|off <item> [count]   slot <n> <item> [count]   select <hotbar slot>
              block <x y z> <id>[prop=value,...]   show <x y z>   hands   inventory   messages
              sneak on|off   look <yaw> <pitch>   mode creative|survival   op on|off   border <size>
              use <x y z> <up|down|north|south|east|west>   use air   drop
              press <key>   hold <key> on|off   (keys: v, r, alt, escape, or a key mapping name)
              scroll <delta>   scroll <delta> slot <n>   middle   container open|close
              mouse move|click|release <x> <y>   screen
              /<command>   tick <x y z>   rest <item> [count] on <x y z> [ticks]   power <x y z> on|off
              tooltip [main|off] [shift]   tab   datagen <folder>   help   quit""";

    private static IEventBus modBus;
    private static CommandDispatcher<CommandSourceStack> commands;

    public final ServerLevel level;
    public final ServerPlayer player;
    private int permissionLevel = 4;
    private final StringBuilder out = new StringBuilder();

    public GameConsole() {
        load();
        level = new ServerLevel(0L);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 2);
            }
        }
        player = new ServerPlayer(level, "Player");
        player.setPos(0.5, 0, 0.5);
        level.addFreshEntity(player);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(null);
        minecraft.player = player;
        PacketDistributor.setServerPlayer(player);
        Screen.setShiftDown(false);
    }

    public static void main(String[] args) throws IOException {
        GameConsole console = new GameConsole();
        System.out.println("BetterBlockZ loaded; a world with one player at 0 0 0. Type help for the actions.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                break;
            }
            String result = console.run(line);
            if (!result.isEmpty()) {
                System.out.println(result);
            }
        }
    }

    public static IEventBus modBus() {
        load();
        return modBus;
    }

    /**
     * Finds each mod through its META-INF/neoforge.mods.toml, constructs its @Mod class with the mod
     * bus, registers its @EventBusSubscriber classes, then fires registration and setup.
     */
    private static synchronized void load() {
        if (modBus != null) {
            return;
        }
        Bootstrap.bootStrap();
        modBus = new EventBus();
        try {
            List<Class<?>> classes = new ArrayList<>();
            List<URL> tomls = Collections.list(GameConsole.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"));
            for (URL toml : tomls) {
                for (String name : classesBeside(toml)) {
                    classes.add(Class.forName(name, false, GameConsole.class.getClassLoader()));
                }
            }
            for (Class<?> cls : classes) {
                // Every @EventBusSubscriber class is registered before any @Mod class is
                // constructed, and its value() sides are never read. NeoForge registers these
                // classes only on the sides listed and only after the mod's instance is built.
                if (cls.isAnnotationPresent(EventBusSubscriber.class)) {
                    EventBus.registerRouted(cls, modBus, NeoForge.EVENT_BUS);
                }
            }
            for (Class<?> cls : classes) {
                if (cls.isAnnotationPresent(Mod.class) && !Modifier.isAbstract(cls.getModifiers())) {
                    // Only a public constructor taking exactly one IEventBus is found here;
                    // NeoForge's loader also accepts @Mod constructors that take a ModContainer or
                    // Dist, in any order, and such a class makes this call throw.
                    cls.getConstructor(IEventBus.class).newInstance(modBus);
                }
            }
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mods: " + e, e);
        }
        RegisterEvent.postAll(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        commands = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        // Keybind text shows the bound key, as the controls screen would.
        MutableComponent.keybindNames = name -> {
            KeyMapping mapping = KeyMapping.byName(name);
            return mapping == null ? name : keyName(mapping.getKey().getValue());
        };
    }

    /** The class names in the folder or jar that holds the given mods.toml. */
    private static List<String> classesBeside(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                        .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
            }
            return names;
        }
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String rel = root.relativize(p).toString();
                names.add(rel.substring(0, rel.length() - 6).replace(java.io.File.separatorChar, '.'));
            });
        }
        return names;
    }

    /**
     * Runs one action line and returns what it changed: blocks, messages, hands and the screen.
     * A line that can't be read gets a short message.
     */
    public String run(String line) {
        out.setLength(0);
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty()) {
            return "";
        }
        Map<BlockPos, BlockState> before = new HashMap<>(level.getPlacedStates());
        int chat = player.getChatMessages().size();
        int actionBar = player.getActionBarMessages().size();
        String hands = handsText();
        Screen screen = Minecraft.getInstance().screen;
        AbstractContainerMenu menu = player.containerMenu;
        try {
            act(line.trim(), a);
            // The title built here from the menu's superclass name and slot count is this
            // console's own. In the game the client screen takes the title the server's menu
            // provider sent.
            if (player.containerMenu != menu && player.containerMenu != player.inventoryMenu) {
                // The server opened a menu: the client shows it.
                Minecraft.getInstance().setScreen(new ContainerScreen(player.containerMenu, Component.literal(
                        player.containerMenu.getClass().getSuperclass().getSimpleName() + ", " + player.containerMenu.slots.size() + " slots")));
            }
            reportChanges(before, chat, actionBar, hands, screen);
        } catch (ArrayIndexOutOfBoundsException e) {
            say("error: too few words for '" + a[0] + "'; type help");
        } catch (NumberFormatException e) {
            say("error: not a number (" + e.getMessage() + ")");
        } catch (RuntimeException e) {
            say("error: " + (e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage()));
        }
        return out.toString().stripTrailing();
    }

    private void act(String line, String[] a) {
        switch (a[0]) {
            case "help" -> say(HELP);
            case "give" -> player.setItemInHand(hand(a[1]), stack(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1));
            case "slot" -> player.getInventory().setItem(Integer.parseInt(a[1]), stack(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1));
            case "select" -> player.getInventory().selected = Integer.parseInt(a[1]);
            case "block" -> level.setBlock(pos(a, 1), state(a[4]), 3);
            case "show" -> say(text(pos(a, 1)) + ": " + level.getBlockState(pos(a, 1)));
            case "hands" -> say(handsText());
            case "inventory" -> {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    if (!player.getInventory().getItem(i).isEmpty()) {
                        say("slot " + i + ": " + player.getInventory().getItem(i));
                    }
                }
            }
            case "messages" -> {
                player.getChatMessages().forEach(m -> say("chat: " + m.getString()));
                player.getActionBarMessages().forEach(m -> say("action bar: " + m.getString()));
            }
            case "sneak" -> player.setShiftKeyDown(on(a[1]));
            case "look" -> {
                player.setYRot(Float.parseFloat(a[1]));
                player.setXRot(Float.parseFloat(a[2]));
                say("facing " + player.getDirection().getName());
            }
            case "mode" -> player.setCreative(a[1].equals("creative"));
            case "op" -> permissionLevel = on(a[1]) ? 4 : 0;
            case "border" -> level.setBorderSize(Double.parseDouble(a[1]));
            case "use" -> say("result: " + (a[1].equals("air") ? useAir() : useOn(pos(a, 1), face(a[4]))));
            case "drop" -> say(player.drop(false) ? "dropped" : "kept");
            case "press" -> press(a[1]);
            case "hold" -> hold(a[1], on(a[2]));
            case "scroll" -> scroll(Double.parseDouble(a[1]), a.length > 3 ? Integer.parseInt(a[3]) : -1);
            case "middle" -> say(NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(2, GLFW.GLFW_PRESS)).isCanceled()
                    ? "middle-click taken by the mod" : "middle-click: pick block");
            case "container" -> {
                if (!on(a[1])) {
                    player.closeContainer();
                }
                Minecraft.getInstance().setScreen(on(a[1]) ? new ContainerScreen(player.containerMenu, Component.literal("Inventory")) : null);
            }
            case "mouse" -> mouse(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "screen" -> render(0, 0);
            case "tick" -> level.randomTick(pos(a, 1));
            case "rest" -> rest(a);
            case "power" -> level.setPowered(pos(a, 1), on(a[4]));
            case "tooltip" -> tooltip(a);
            case "tab" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                    List<ItemStack> items = tab.getDisplayItems();
                    say(tab.getDisplayName().getString() + " (" + items.size() + " entries):");
                    items.forEach(s -> say("  " + BuiltInRegistries.ITEM.getKey(s.getItem())));
                }
            }
            case "datagen" -> datagen(Path.of(a[1]));
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("unknown action '" + a[0] + "'; type help");
                }
                command(line.substring(1));
            }
        }
    }

    /** Right-click on a block face, as the game does: the block first unless sneaking with an item. */
    public InteractionResult useOn(BlockPos pos, Direction face) {
        // The server refuses a click on a block the player may not change.
        if (!level.mayInteract(player, pos)) {
            return InteractionResult.FAIL;
        }
        ItemStack stack = player.getMainHandItem();
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        BlockState state = level.getBlockState(pos);
        boolean holding = !stack.isEmpty() || !player.getOffhandItem().isEmpty();
        if (!(player.isShiftKeyDown() && holding)) {
            // Only the block's useWithoutItem is run. The game first gives the block useItemOn
            // with the held stack and calls useWithoutItem only when that result asks for it, so a
            // block that reacts to the held item does not do so here.
            InteractionResult result = state.getBlock().useWithoutItem(state, level, pos, player, hit);
            if (result != InteractionResult.PASS) {
                return result;
            }
        }
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        // Only the main hand's item is tried on the block. In the game, when the main hand passes,
        // the same click is tried again with the off hand.
        InteractionResult result = stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, hit));
        emptyHandIfUsedUp(InteractionHand.MAIN_HAND);
        return result;
    }

    /** Right-click in the air: the main hand's item, then the off hand's if the first passed. */
    public InteractionResult useAir() {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.isEmpty()) {
                continue;
            }
            InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
            player.setItemInHand(hand, result.getObject());
            emptyHandIfUsedUp(hand);
            if (result.getResult() != InteractionResult.PASS) {
                return result.getResult();
            }
        }
        return InteractionResult.PASS;
    }

    private void emptyHandIfUsedUp(InteractionHand hand) {
        if (player.getItemInHand(hand).isEmpty()) {
            player.setItemInHand(hand, ItemStack.EMPTY);
        }
    }

    /** A key press: held for one client tick, then released. */
    private void press(String key) {
        if (key.equals("escape") && Minecraft.getInstance().screen != null) {
            // The key goes straight to the screen. The game first posts a cancellable
            // ScreenEvent.KeyPressed.Pre, so a listener there cannot stop escape in this console.
            Minecraft.getInstance().screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
            return;
        }
        hold(key, true);
        // Only ClientTickEvent.Post is posted, once, between the key going down and up. NeoForge
        // also posts a Pre tick event before each client tick, and no listener here receives it.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        hold(key, false);
    }

    private void hold(String key, boolean down) {
        int code = keyCode(key);
        InputConstants.setKeyDown(code, down);
        List<KeyMapping> mappings = KeyMapping.byName(key) != null ? List.of(KeyMapping.byName(key)) : KeyMapping.byKey(code);
        mappings.forEach(m -> m.setDown(down));
    }

    private void scroll(double delta, int slot) {
        Minecraft minecraft = Minecraft.getInstance();
        if (slot >= 0) {
            if (!(minecraft.screen instanceof AbstractContainerScreen<?>)) {
                minecraft.setScreen(new ContainerScreen(player.containerMenu, Component.literal("Inventory")));
            }
            AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) minecraft.screen;
            screen.setHoveredSlot(screen.getMenu().slots.get(slot));
        }
        // Only the Pre event is posted and its cancel flag read. Neither the screen's own
        // mouseScrolled nor the hotbar move ever runs here, whereas the game runs the matching one
        // when the event is not cancelled.
        boolean taken = minecraft.screen != null
                ? NeoForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(minecraft.screen, 0, 0, delta)).isCanceled()
                : NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)).isCanceled();
        say(taken ? "scroll taken by the mod" : "scroll: hotbar moves");
    }

    private void mouse(String what, double x, double y) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        switch (what) {
            case "move" -> {
                screen.mouseMoved(x, y);
                render((int) x, (int) y);
            }
            // The screen is called directly. The game posts a cancellable
            // ScreenEvent.MouseButtonPressed.Pre first, and the matching released event before
            // mouseReleased, so listeners for those events never see these clicks.
            case "click" -> screen.mouseClicked(x, y, 0);
            case "release" -> screen.mouseReleased(x, y, 0);
            default -> throw new IllegalArgumentException("mouse move|click|release <x> <y>");
        }
    }

    /** Draws the open screen once with the pointer at x, y and prints what it drew. */
    private void render(int x, int y) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            say("no screen");
            return;
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, x, y, 0);
        say(screen.getTitle().getString() + ":");
        graphics.lines().forEach(l -> say("  " + l));
    }

    private void rest(String[] a) {
        int on = Arrays.asList(a).indexOf("on");
        ItemStack stack = stack(a[1], on > 2 ? Integer.parseInt(a[2]) : 1);
        BlockPos pos = pos(a, on + 1);
        int ticks = a.length > on + 4 ? Integer.parseInt(a[on + 4]) : 10;
        ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, stack);
        level.addFreshEntity(item);
        for (int i = 0; i < ticks; i++) {
            level.tickEntities();
        }
        say("after " + ticks + " ticks the item is " + item.getItem());
        item.discard();
    }

    private void tooltip(String[] a) {
        List<String> words = Arrays.asList(a);
        Screen.setShiftDown(words.contains("shift"));
        ItemStack stack = player.getItemInHand(words.contains("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).forEach(c -> say(c.getString()));
        Screen.setShiftDown(false);
    }

    private void command(String command) {
        CommandSourceStack source = new CommandSourceStack(player, level, player.position(), permissionLevel);
        try {
            commands.execute(command, source);
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
            say(e.getMessage());
        }
    }

    /** Runs every data provider the mods register into the folder, then loads the lang files it wrote. */
    public void datagen(Path folder) {
        DataGenerator generator = new DataGenerator(folder);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.completedFuture(HolderLookup.Provider.builtIn())));
        generator.run();
        Map<String, String> lang = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(folder)) {
            List<Path> all = files.filter(Files::isRegularFile).toList();
            for (Path file : all) {
                if (file.toString().endsWith("lang" + java.io.File.separator + "en_us.json")) {
                    lang.putAll(new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, String>>() { }.getType()));
                }
            }
            say("wrote " + all.size() + " files under " + folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Language.load(lang);
    }

    private void reportChanges(Map<BlockPos, BlockState> before, int chat, int actionBar, String hands, Screen screen) {
        List<String> changes = new ArrayList<>();
        Map<BlockPos, BlockState> after = level.getPlacedStates();
        for (BlockPos pos : after.keySet()) {
            if (!after.get(pos).equals(before.get(pos))) {
                changes.add(text(pos) + " -> " + after.get(pos));
            }
        }
        before.keySet().stream().filter(pos -> !after.containsKey(pos)).forEach(pos -> changes.add(text(pos) + " -> air"));
        Collections.sort(changes);
        changes.stream().limit(12).forEach(this::say);
        if (changes.size() > 12) {
            say("... " + changes.size() + " blocks changed in all");
        }
        player.getChatMessages().stream().skip(chat).forEach(m -> say("chat: " + m.getString()));
        player.getActionBarMessages().stream().skip(actionBar).forEach(m -> say("action bar: " + m.getString()));
        if (!hands.equals(handsText())) {
            say(handsText());
        }
        Screen now = Minecraft.getInstance().screen;
        if (now != screen) {
            say(now == null ? "screen closed" : "screen open: " + now.getTitle().getString());
        }
    }

    private String handsText() {
        return "main hand: " + player.getMainHandItem() + ", off hand: " + player.getOffhandItem();
    }

    private void say(String text) {
        out.append(text).append('\n');
    }

    private static String text(BlockPos pos) {
        return pos.getX() + " " + pos.getY() + " " + pos.getZ();
    }

    private static boolean on(String word) {
        return word.equals("on") || word.equals("true");
    }

    private static InteractionHand hand(String word) {
        return word.equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static Direction face(String name) {
        Direction face = Direction.byName(name);
        if (face == null) {
            throw new IllegalArgumentException("no face '" + name + "'");
        }
        return face;
    }

    /** An id without a namespace is the mod's when it has one, else minecraft's. */
    private static ResourceLocation id(String text, boolean block) {
        if (text.contains(":")) {
            return ResourceLocation.parse(text);
        }
        ResourceLocation mod = ResourceLocation.fromNamespaceAndPath("betterblockz", text);
        boolean known = block ? BuiltInRegistries.BLOCK.get(mod) != null : BuiltInRegistries.ITEM.get(mod) != null;
        return known ? mod : ResourceLocation.withDefaultNamespace(text);
    }

    private static ItemStack stack(String text, int count) {
        if (text.equals("air") || text.equals("empty")) {
            return ItemStack.EMPTY;
        }
        Item item = BuiltInRegistries.ITEM.get(id(text, false));
        if (item == null) {
            throw new IllegalArgumentException("no item '" + text + "'");
        }
        return new ItemStack(item, count);
    }

    /** Parses "id[prop=value,...]". */
    private static BlockState state(String text) {
        int bracket = text.indexOf('[');
        Block block = BuiltInRegistries.BLOCK.get(id(bracket < 0 ? text : text.substring(0, bracket), true));
        if (block == null) {
            throw new IllegalArgumentException("no block '" + text + "'");
        }
        BlockState state = block.defaultBlockState();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=");
                state = withValue(state, kv[0], kv[1]);
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withProperty(BlockState state, Property<T> property, String value) {
        return state.setValue(property, property.getValue(value)
                .orElseThrow(() -> new IllegalArgumentException("no value '" + value + "' for " + property.getName())));
    }

    private static BlockState withValue(BlockState state, String name, String value) {
        for (Property<?> property : state.getProperties()) {
            if (property.getName().equals(name)) {
                return withProperty(state, property, value);
            }
        }
        throw new IllegalArgumentException("no property '" + name + "' on " + state);
    }

    private static int keyCode(String key) {
        return switch (key.toLowerCase()) {
            case "alt", "left_alt" -> GLFW.GLFW_KEY_LEFT_ALT;
            case "shift" -> GLFW.GLFW_KEY_LEFT_SHIFT;
            case "escape" -> GLFW.GLFW_KEY_ESCAPE;
            default -> {
                if (key.length() == 1 && Character.isLetter(key.charAt(0))) {
                    yield GLFW.GLFW_KEY_A + Character.toUpperCase(key.charAt(0)) - 'A';
                }
                KeyMapping mapping = KeyMapping.byName(key);
                if (mapping == null) {
                    throw new IllegalArgumentException("no key '" + key + "'");
                }
                yield mapping.getKey().getValue();
            }
        };
    }

    private static String keyName(int code) {
        if (code >= GLFW.GLFW_KEY_A && code <= GLFW.GLFW_KEY_Z) {
            return String.valueOf((char) ('A' + code - GLFW.GLFW_KEY_A));
        }
        // Keys other than the letters and left alt read as "key " plus the GLFW code, where the
        // game shows the key's localized name.
        return code == GLFW.GLFW_KEY_LEFT_ALT ? "Left Alt" : "key " + code;
    }
}
