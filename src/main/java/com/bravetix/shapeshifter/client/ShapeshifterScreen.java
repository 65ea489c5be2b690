/*
 * Shows a client-side picker that lists blocks from the block registry in a scrolling grid of 10
 * columns and 5 rows, narrowed by a search box. The constructor builds and sorts allBlocks once.
 * filterBlocks rebuilds filteredBlocks on each text change and resets scrollRow. Drawing, clicking
 * and wheel scrolling all read filteredBlocks and scrollRow and use the same grid origin, so a
 * click resolves to the slot drawn under it. Choosing a block asks HernsShapeshifterClient for a
 * transformation to its id and then shows the parent screen; grid clicks do nothing while the
 * client reports no server support.
 */
package com.bravetix.shapeshifter.client;

import com.bravetix.shapeshifter.TransformationRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6599;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public final class ShapeshifterScreen extends class_437 {
    /**
     * Pitch between slots in pixels; each slot is filled 21 wide, leaving a 1-pixel gap, so the
     * grid is 10 * 22 = 220 pixels wide and 110 tall.
     */
    private static final int SLOT_SIZE = 22;
    private static final int COLUMNS = 10;
    private static final int VISIBLE_ROWS = 5;

    /**
     * Screen that method_25419 passes back to the client; it may be null.
     */
    private final class_437 parent;
    /**
     * Filled and sorted only in the constructor, and never changed after that; every search
     * filters from this list.
     */
    private final List<class_2248> allBlocks = new ArrayList<>();
    /**
     * The list that is actually shown; slot indexes in drawing and clicking refer to it, so it is
     * replaced wholesale rather than edited.
     */
    private List<class_2248> filteredBlocks = List.of();
    private class_342 search;
    /**
     * First visible row; the top-left slot shows filteredBlocks at scrollRow * 10.
     */
    private int scrollRow;

    public ShapeshifterScreen(@Nullable class_437 parent) {
        super(class_2561.method_43471("text.hernsshapeshifter.title"));
        this.parent = parent;
        class_7923.field_41175.forEach(block -> {
            if (isShown(block)) allBlocks.add(block);
        });
        // Lowercasing with Locale.ROOT keeps the order the same under any default locale.
        allBlocks.sort(Comparator.comparing(block -> block.method_9518().getString().toLowerCase(Locale.ROOT)));
        // Shows the full list before any search text is typed.
        filteredBlocks = List.copyOf(allBlocks);
    }

    @Override
    protected void method_25426() {
        int centerX = field_22789 / 2;
        // The search box spans centerX-110 to centerX+30 and the wand button spans centerX+35 to
        // centerX+110, lining up with the grid's 220-pixel width.
        search = new class_342(field_22793, centerX - 110, 42, 140, 20,
                class_2561.method_43471("text.hernsshapeshifter.search")
        );
        search.method_47404(class_2561.method_43471("text.hernsshapeshifter.search").method_27692(class_124.field_1063));
        // Refilters on every text change.
        search.method_1863(this::filterBlocks);
        method_37063(search);
        class_4185 wandButton = method_37063(class_4185.method_46430(
                class_2561.method_43470("Get Wand"),
                button -> {
                    // The label changes and the button is disabled only when the request reports
                    // success; otherwise it stays clickable so it can be pressed again.
                    if (HernsShapeshifterClient.requestWand()) {
                        button.method_25355(class_2561.method_43470("Wand Given!").method_27692(class_124.field_1065));
                        button.field_22763 = false;
                    }
                }
        ).method_46434(centerX + 35, 42, 75, 20).method_46431());
        // Starts disabled whenever the client reports that the server lacks support.
        wandButton.field_22763 = HernsShapeshifterClient.serverSupportsMod();

        method_37063(class_4185.method_46430(class_2561.method_43470("Return to Player"), button -> {
            // A null id requests the normal player form.
            HernsShapeshifterClient.requestTransformation(null);
            method_25419();
        }).method_46434(centerX - 160, field_22790 - 28, 105, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Controls"), button -> {
            // Passes this screen and the client's options to the new screen.
            if (field_22787 != null) field_22787.method_1507(new class_6599(this, field_22787.field_1690));
        }).method_46434(centerX - 50, field_22790 - 28, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(centerX + 55, field_22790 - 28, 105, 20).method_46431());
    }

    private void filterBlocks(String value) {
        // Surrounding spaces are ignored, and a blank query matches every block.
        String query = value.strip().toLowerCase(Locale.ROOT);
        filteredBlocks = allBlocks.stream().filter(block -> {
            String name = block.method_9518().getString().toLowerCase(Locale.ROOT);
            // The registry id is matched too, so "oak_log" finds a block whose id contains oak_log
            // even though its display name, with a space instead, would not match.
            String id = class_7923.field_41175.method_10221(block).toString().toLowerCase(Locale.ROOT);
            return query.isEmpty() || name.contains(query) || id.contains(query);
        }).toList();
        // Returns to the top because the old offset could be past the end of a shorter list.
        scrollRow = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int centerX = field_22789 / 2;
        // Read each frame so the status badge and warning follow changes while the screen is open.
        boolean connected = HernsShapeshifterClient.serverSupportsMod();
        class_310 client = class_310.method_1551();
        // Null both when there is no local player and when the player is in normal form.
        class_2960 currentId = client.field_1724 == null ? null :
                TransformationRegistry.get(client.field_1724.method_5667());

        context.method_25294(centerX - 124, 7, centerX + 124, 36, 0xB0181818);
        drawBorder(context, centerX - 124, 7, 248, 29, 0xFF5B8CFF);
        context.method_27534(field_22793, field_22785, centerX, 12, 0xFFFFFFFF);
        context.method_27534(field_22793,
                class_2561.method_43470("Pick a block to become it").method_27692(class_124.field_1080), centerX, 27, 0xFFFFFFFF);

        String status = connected ? "READY" : "SERVER MOD REQUIRED";
        int statusColor = connected ? 0xFF55DD88 : 0xFFFF665F;
        // Adds 4 pixels of padding on each side; the badge's right edge stays at centerX+118 and
        // the text starts 4 pixels inside its left edge.
        int statusWidth = field_22793.method_1727(status) + 8;
        context.method_25294(centerX + 118 - statusWidth, 11, centerX + 118, 22, 0xC0101010);
        context.method_27535(field_22793, class_2561.method_43470(status), centerX + 122 - statusWidth, 13, statusColor);

        // With 10 slots of 22 pixels this is centerX - 110; method_25402 must compute the same
        // value.
        int gridX = centerX - (COLUMNS * SLOT_SIZE / 2);
        int gridY = 70;
        context.method_25294(gridX - 3, gridY - 3, gridX + COLUMNS * SLOT_SIZE + 3,
                gridY + VISIBLE_ROWS * SLOT_SIZE + 3, 0xB0000000);
        int first = scrollRow * COLUMNS;
        for (int slot = 0; slot < COLUMNS * VISIBLE_ROWS; slot++) {
            int index = first + slot;
            int x = gridX + (slot % COLUMNS) * SLOT_SIZE;
            int y = gridY + (slot / COLUMNS) * SLOT_SIZE;
            context.method_25294(x, y, x + 21, y + 21, 0x80505050);
            if (index < filteredBlocks.size()) {
                class_2248 block = filteredBlocks.get(index);
                // Outlines the slot whose block id equals the current form.
                if (currentId != null && currentId.equals(class_7923.field_41175.method_10221(block))) {
                    drawBorder(context, x, y, 21, 21, 0xFF55FF88);
                }
                context.method_51427(iconFor(block), x + 2, y + 2);
                // Hover draws a light overlay and a tooltip with the display name and registry id.
                if (inside(mouseX, mouseY, x, y, 21, 21)) {
                    context.method_25294(x, y, x + 21, y + 21, 0x50FFFFFF);
                    context.method_51434(field_22793, List.of(block.method_9518(),
                            class_2561.method_43470(class_7923.field_41175.method_10221(block).toString()).method_27692(class_124.field_1063)), mouseX, mouseY);
                }
            }
        }

        // Ceiling division with a floor of 1 row: for 123 blocks, rows = (123 + 9) / 10 = 13 and
        // maxScroll = 8.
        int rows = Math.max(1, (filteredBlocks.size() + COLUMNS - 1) / COLUMNS);
        int maxScroll = Math.max(0, rows - VISIBLE_ROWS);
        if (maxScroll > 0) {
            int barX = gridX + COLUMNS * SLOT_SIZE + 5;
            int barHeight = VISIBLE_ROWS * SLOT_SIZE;
            // The knob is sized by the visible share of rows: 110 * 5 / 13 = 42 pixels, and never
            // less than 12.
            int knobHeight = Math.max(12, barHeight * VISIBLE_ROWS / rows);
            // At scrollRow 4 of 8 the knob sits (110 - 42) * 4 / 8 = 34 pixels below the top; the
            // bar is drawn only when maxScroll > 0, so this never divides by zero.
            int knobY = gridY + (barHeight - knobHeight) * scrollRow / maxScroll;
            context.method_25294(barX, gridY, barX + 3, gridY + barHeight, 0x80404040);
            context.method_25294(barX, knobY, barX + 3, knobY + knobHeight, 0xFF6D9CFF);
        }

        class_2561 current = currentId == null ? class_2561.method_43470("Current form: Player") :
                class_2561.method_43470("Current form: " + TransformationRegistry.state(currentId).method_26204().method_9518().getString());
        context.method_27534(field_22793, current.method_27661().method_27692(class_124.field_1054), centerX, gridY + VISIBLE_ROWS * SLOT_SIZE + 10, 0xFFFFFFFF);
        // Counts the filtered list, not all blocks.
        context.method_27535(field_22793, class_2561.method_43470(filteredBlocks.size() + " blocks").method_27692(class_124.field_1063), gridX, gridY + VISIBLE_ROWS * SLOT_SIZE + 10, 0xFFFFFFFF);

        if (!connected) {
            context.method_27534(field_22793,
                    class_2561.method_43471("text.hernsshapeshifter.server_required").method_27692(class_124.field_1061),
                    centerX, gridY + VISIBLE_ROWS * SLOT_SIZE + 25, 0xFFFFFFFF);
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // This must match the grid position used when rendering, or clicks land on the wrong slot.
        int gridX = field_22789 / 2 - COLUMNS * SLOT_SIZE / 2;
        int gridY = 70;
        // Only the 220 by 110 grid area is handled here; other clicks go to the widgets through
        // super.
        if (inside(click.comp_4798(), click.comp_4799(), gridX, gridY, COLUMNS * SLOT_SIZE, VISIBLE_ROWS * SLOT_SIZE)) {
            // Consumes grid clicks without acting while the server lacks support, so they don't
            // reach other handlers.
            if (!HernsShapeshifterClient.serverSupportsMod()) return true;
            // Integer division by the pitch: a click 47 pixels right of gridX lands in column 2.
            int column = ((int) click.comp_4798() - gridX) / SLOT_SIZE;
            int row = ((int) click.comp_4799() - gridY) / SLOT_SIZE;
            // Adds the scroll offset, so with scrollRow 3 the slot at row 1, column 2 is index 30
            // + 10 + 2 = 42.
            int index = scrollRow * COLUMNS + row * COLUMNS + column;
            // Empty slots past the end of the list fall through to super.
            if (index < filteredBlocks.size()) {
                HernsShapeshifterClient.requestTransformation(class_7923.field_41175.method_10221(filteredBlocks.get(index)));
                method_25419();
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Uses the same ceiling rows as drawing; 30 blocks give 3 rows, so maxScroll is 0 and the
        // grid cannot scroll.
        int maxScroll = Math.max(0, (filteredBlocks.size() + COLUMNS - 1) / COLUMNS - VISIBLE_ROWS);
        // Each wheel event moves one row whatever its magnitude, clamped to 0..maxScroll.
        scrollRow = Math.max(0, Math.min(maxScroll, scrollRow - (int) Math.signum(verticalAmount)));
        // The scroll event is consumed even when maxScroll is 0.
        return true;
    }

    @Override
    public void method_25419() {
        // Switches to the parent given to the constructor.
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Drops four listed blocks; keeps any other block whose item is not class_1802.field_8162,
     * whose default state's fluid-state check method_15769 is false, or that is one of two allowed
     * blocks.
     */
    private static boolean isShown(class_2248 block) {
        return block != class_2246.field_10124 && block != class_2246.field_10543 && block != class_2246.field_10243
                && block != class_2246.field_10008 && (block.method_8389() != class_1802.field_8162
                || !block.method_9564().method_26227().method_15769()
                || block == class_2246.field_10036 || block == class_2246.field_22089);
    }

    /**
     * The two blocks the renderer mixin sends to FluidBlockRenderer get their own items as icons,
     * and the two blocks that isShown allows explicitly share one substitute item; any other block
     * uses its own item.
     */
    private static class_1799 iconFor(class_2248 block) {
        if (block == class_2246.field_10382) return class_1802.field_8705.method_7854();
        if (block == class_2246.field_10164) return class_1802.field_8187.method_7854();
        if (block == class_2246.field_10036 || block == class_2246.field_22089) return class_1802.field_8884.method_7854();
        return block.method_8389().method_7854();
    }

    /**
     * Bounds are half-open, so a point on the right or bottom edge belongs to the next slot,
     * matching the integer division in method_25402.
     */
    private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Draws four 1-pixel strips inside the rectangle; with width 21 they cover x through x+20.
     */
    private static void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }
}
