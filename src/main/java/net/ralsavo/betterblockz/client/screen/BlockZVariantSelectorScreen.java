/*
 * Pop-up grid that lets the player pick one variant of the held block. init collects the sibling
 * items of the held block, and render lays them out in five columns under an enlarged preview and
 * name. A left release on the highlighted icon sends its index to the server and closes the
 * screen. Shared state is the variants list plus three indices: currentIndex marks the held item,
 * selectedIndex follows the last icon hovered during render, and lastHoveredIndex keeps the
 * preview there. render and mouseReleased compute the same layout independently, so both must
 * change together.
 */
package net.ralsavo.betterblockz.client.screen;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.network.ModPayloads;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class BlockZVariantSelectorScreen extends Screen {
    /**
     * The item of this stack decides both the variant group and the starting index.
     */
    private final ItemStack heldStack;
    /**
     * Null until init runs; stays empty if the held block belongs to no group, which makes render
     * close the screen.
     */
    private List<Item> variants;
    /**
     * An index into variants and the value sent to the server; starts equal to currentIndex.
     */
    private int selectedIndex = -1;
    private int currentIndex = -1;
    private int lastHoveredIndex = -1; // Track last hovered icon for preview persistence

    public BlockZVariantSelectorScreen(ItemStack stack) {
        super(Component.literal("Select Variant"));
        this.heldStack = stack;
    }

    @Override
    protected void init() {
        super.init();
        // Items that are not blocks have no variants, so the screen closes immediately.
        if (!(heldStack.getItem() instanceof BlockItem blockItem)) {
            Minecraft.getInstance().setScreen(null);
            return;
        }
        Block heldBlock = blockItem.getBlock();
        // Keeps every VARIANTS array that contains the held block and lists its entries as items
        // in array order; if two arrays match, their items are concatenated.
        variants = ModBlocks.VARIANTS.values().stream()
                .filter(arr -> Arrays.stream(arr).anyMatch(def -> def.get() == heldBlock))
                .flatMap(arr -> Arrays.stream(arr).map(def -> def.get().asItem()))
                .toList();
        // The cyberlight lists are consulted only when no VARIANTS array matched, and the first
        // list containing the block wins.
        if (variants.isEmpty()) {
            if (ModBlocks.CYBERLIGHT_THIN.stream().anyMatch(def -> def.get() == heldBlock)) {
                variants = ModBlocks.CYBERLIGHT_THIN.stream().map(def -> def.get().asItem()).toList();
            } else if (ModBlocks.CYBERLIGHT_THIN_ALT.stream().anyMatch(def -> def.get() == heldBlock)) {
                variants = ModBlocks.CYBERLIGHT_THIN_ALT.stream().map(def -> def.get().asItem()).toList();
            } else if (ModBlocks.CYBERLIGHT_BAR.stream().anyMatch(def -> def.get() == heldBlock)) {
                variants = ModBlocks.CYBERLIGHT_BAR.stream().map(def -> def.get().asItem()).toList();
            } else if (ModBlocks.CYBERLIGHT_BAR_VERTICAL.stream().anyMatch(def -> def.get() == heldBlock)) {
                variants = ModBlocks.CYBERLIGHT_BAR_VERTICAL.stream().map(def -> def.get().asItem()).toList();
            }
        }
        Item heldItem = heldStack.getItem();
        // Finds the held item's position; the third entry gives currentIndex 2, and no match
        // leaves -1.
        for (int i = 0; i < variants.size(); i++) {
            if (variants.get(i) == heldItem) {
                currentIndex = i;
                break;
            }
        }
        selectedIndex = currentIndex;
    }

    // Helper to compute grid starting Y so preview and grid don't overlap
    private int getGridStartY(int gridHeight) {
        // Centres the whole stack vertically: a 48-pixel preview, a 6-pixel gap, one text line, a
        // 4-pixel gap, then the grid. For example, height 240, line height 9 and two rows (40)
        // give a total of 107, topY 66, and a grid start of 133.
        int previewSize = (int)(16 * 3.0f);
        int nameGap = 6;
        int gapBetweenNameAndGrid = 4;
        int nameHeight = Minecraft.getInstance().font.lineHeight;
        int totalHeight = previewSize + nameGap + nameHeight + gapBetweenNameAndGrid + gridHeight;
        int topY = (this.height - totalHeight) / 2;
        int nameY = topY + previewSize + nameGap;
        return nameY + nameHeight + gapBetweenNameAndGrid;
    }

    @Override
    public void render(@NotNull GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        // Also covers init having returned early for a non-block item, which leaves variants null.
        if (variants == null || variants.isEmpty()) {
            Minecraft.getInstance().setScreen(null);
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        int spacing = 20;
        int columns = 5;
        // Ceiling division: 7 variants give 2 rows, 40 pixels high. The grid is always 100 pixels
        // wide, even with fewer than five icons.
        int rows = (int)Math.ceil(variants.size() / (double)columns);
        int gridWidth = columns * spacing;
        int gridHeight = rows * spacing;
        int xStart = this.width / 2 - gridWidth / 2;
        int yStart = getGridStartY(gridHeight);
        // Larger preview icon
        float previewScale = 3.0f; // 48x48
        int previewSize = (int)(16 * previewScale);
        // This is 4 pixels above the top that getGridStartY computed, since its gaps total 10, so
        // the name ends up 8 pixels above the grid.
        int previewY = yStart - previewSize - mc.font.lineHeight - 14;
        // 1. Draw background rectangle
        int padding = 8;
        int bgColor = 0xAA000000; // semi-transparent black
        // Spans from the preview's top to the grid's bottom with 8 pixels of padding; alpha 0xAA.
        gui.fill(xStart - padding, previewY - padding, xStart + gridWidth + padding, yStart + gridHeight + padding, bgColor);
        // 2. Find the hovered icon
        int hoveredIndex = -1;
        for (int i = 0; i < variants.size(); i++) {
            int col = i % columns;
            int row = i / columns;
            int iconX = xStart + col * spacing;
            int iconY = yStart + row * spacing;
            // The hit box is the 16x16 icon, not the 20-pixel cell, so the 4-pixel gaps hover
            // nothing.
            if (mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                hoveredIndex = i;
                // Moves only when something is hovered, so the last hovered icon stays selected
                // after the cursor leaves.
                this.selectedIndex = i;
                break;
            }
        }
        if (hoveredIndex >= 0) lastHoveredIndex = hoveredIndex;
        // 3. Always render preview for last hovered or current variant
        int previewIndex = lastHoveredIndex >= 0 ? lastHoveredIndex : currentIndex;
        ItemStack previewStack = (previewIndex >= 0 && previewIndex < variants.size()) ? new ItemStack(variants.get(previewIndex)) : null;
        if (previewStack != null) {
            int previewXCentered = this.width / 2 - previewSize / 2;
            // The push/pop pair keeps the 3x scale and translation from affecting the name and
            // grid drawn afterwards.
            gui.pose().pushPose();
            gui.pose().translate(previewXCentered, previewY, 200.0F);
            gui.pose().scale(previewScale, previewScale, previewScale);
            gui.renderItem(previewStack, 0, 0);
            gui.pose().popPose();
            // Scale name down if too wide
            Component name = previewStack.getHoverName();
            int rawWidth = mc.font.width(name);
            // Names wider than the grid are shrunk to fit: a 150-pixel name gets a scale of about
            // 0.667 and is drawn about 100 wide.
            float scale = rawWidth > gridWidth ? (float)gridWidth / rawWidth : 1.0f;
            int scaledWidth = (int)(rawWidth * scale);
            int nameX = this.width / 2 - scaledWidth / 2;
            int nameY = previewY + previewSize + 6;
            gui.pose().pushPose();
            gui.pose().translate(nameX, nameY, 0.0f);
            gui.pose().scale(scale, scale, 1.0f);
            gui.drawString(mc.font, name, 0, 0, 0xFFFFFF, false);
            gui.pose().popPose();
        }
        // 4. Render all icons
        for (int i = 0; i < variants.size(); i++) {
            Item item = variants.get(i);
            int col = i % columns;
            int row = i / columns;
            int iconX = xStart + col * spacing;
            int iconY = yStart + row * spacing;
            gui.renderItem(new ItemStack(item), iconX, iconY);
            // Draw highlight rectangle for hovered icon
            if (hoveredIndex == i) {
                // Drawn after the icon and 2 pixels beyond each edge, so it tints the icon itself.
                gui.fill(iconX - 2, iconY - 2, iconX + 18, iconY + 18, 0x80FFFFFF); // semi-transparent white
            }
        }
        super.render(gui, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (variants == null || variants.isEmpty()) {
            return super.mouseReleased(mouseX, mouseY, button);
        }
        int spacing = 20;
        int columns = 5;
        int rows = (int)Math.ceil(variants.size() / (double)columns);
        int gridWidth = columns * spacing;
        int gridHeight = rows * spacing;
        int xStart = this.width / 2 - gridWidth / 2;
        int yStart = getGridStartY(gridHeight);
        // Click inside grid: select variant (prioritize highlighted)
        if (selectedIndex >= 0 && button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            int col = selectedIndex % columns;
            int row = selectedIndex / columns;
            int iconX = xStart + col * spacing;
            int iconY = yStart + row * spacing;
            if (mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                // The index refers to the order built in init.
                ModPayloads.sendSetVariant(selectedIndex);
                Minecraft.getInstance().setScreen(null);
                return true;
            }
        }
        // Left-click outside grid area closes menu
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // The rectangle includes the empty cells of a partial last row, so with 7 variants a
            // release on a blank cell in row two keeps the menu open.
            boolean insideGrid = (mouseX >= xStart && mouseX < xStart + gridWidth && mouseY >= yStart && mouseY < yStart + gridHeight);
            if (!insideGrid) {
                Minecraft.getInstance().setScreen(null);
                return true;
            }
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // ESC closes the screen
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Escape is consumed here, so it never reaches super.keyPressed.
            Minecraft.getInstance().setScreen(null);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while the selector is open.
        return false;
    }

    // Prevent blur/darkening by not rendering vanilla background
    @Override
    public void renderBackground(@NotNull GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Right-click closes menu
        if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            Minecraft.getInstance().setScreen(null);
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
