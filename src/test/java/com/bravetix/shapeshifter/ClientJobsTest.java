/*
 * Tests the client side of the shapeshifter through the shared host: the block menu, its search
 * and scroll bar, the config screen's buttons, the lock key and how a player in a form is
 * rendered. Each test presses keys, types, scrolls and clicks at fixed screen coordinates. It then
 * reads back the draw calls the host recorded on its latest drawScreen. The small helpers filter
 * those calls by type or fill colour, and shownBlocks rebuilds the menu's expected block order to
 * compare against. Tests start with the mod on both sides; some rejoin with joinClient(false) to
 * check the path where the server lacks the mod.
 */
package com.bravetix.shapeshifter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravetix.shapeshifter.client.HernsShapeshifterClient;
import com.bravetix.shapeshifter.client.ShapeshifterScreen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.Host;
import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_6599;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ClientJobsTest extends HostTest {
    /**
     * Fill colour of the strips drawn around the current form's slot; the test at 117 expects four
     * of them.
     */
    private static final int OUTLINE = 0xFF55FF88;
    /**
     * Fill colour of the scroll bar's knob, which is not drawn at all when the filtered list fits
     * on one page.
     */
    private static final int SCROLL_KNOB = 0xFF6D9CFF;

    /** The names of the shown blocks, as the menu sorts them. */
    private static List<String> shownBlocks() {
        List<String> names = new ArrayList<>();
        class_7923.field_41175.forEach(block -> names.add(block.method_9518().getString()));
        // The menu never lists these four, and ServerJobsTest shows the server refusing the same
        // ids.
        names.removeAll(List.of("Air", "Cave Air", "Void Air", "Moving Piston"));
        // Case-insensitive order, so the expected list lines up with the menu slot for slot.
        names.sort(Comparator.comparing(String::toLowerCase));
        return names;
    }

    private static List<Object> drawn(Class<?> type) {
        // Every call redraws the screen, so the result reflects the state after the latest input.
        return host.drawScreen().drawn.stream().filter(type::isInstance).toList();
    }

    private static List<String> items() {
        return drawn(class_332.Item.class).stream().map(item -> ((class_332.Item) item).stack().getItem().toString()).toList();
    }

    private static List<String> texts() {
        return drawn(class_332.Text.class).stream().map(text -> ((class_332.Text) text).text()).toList();
    }

    private static List<class_332.Fill> fills(int color) {
        return drawn(class_332.Fill.class).stream().map(class_332.Fill.class::cast).filter(fill -> fill.color() == color).toList();
    }

    /** Clicks the middle of a grid slot. */
    private static void clickSlot(int column, int row) {
        // The grid starts at (103, 70) with a 22-pixel pitch, and +10 hits the middle of a slot:
        // column 2, row 1 clicks (157, 102).
        host.click(103 + column * 22 + 10, 70 + row * 22 + 10);
    }

    @Test
    void keyHOpensTheSortedMenuOrSaysTheServerIsRequired() {
        host.pressKey('H');
        assertInstanceOf(ShapeshifterScreen.class, host.client.field_1755);
        // The count text covers every shown block, not just the visible page.
        assertTrue(texts().containsAll(List.of("Shapeshifter", "Pick a block to become it", "READY", shownBlocks().size() + " blocks")));
        // The first page holds 50 slots, 10 columns by 5 rows; fire and the fluids have no item of
        // their own, so their slots show these items.
        assertEquals(shownBlocks().subList(0, 50).stream().map(name -> switch (name) {
            case "Fire", "Soul Fire" -> "Flint and Steel";
            case "Water", "Lava" -> name + " Bucket";
            default -> name;
        }).toList(), items());

        // Rejoining without the server mod makes H open nothing and print a chat notice instead.
        host.leave(host.player);
        host.joinClient(false);
        host.pressKey('H');
        assertNull(host.client.field_1755);
        assertEquals("[chat] The server needs HernsShapeshifter for this.", lastMessage(host.client.field_1724));
    }

    @Test
    void searchFiltersOnNameOrIdAndScrollsBackToTheTop() {
        host.pressKey('H');
        // Scrolling first lets the last assertion prove that a new search jumps back to the first
        // row.
        host.scroll(1);
        // Matching ignores case, so "WOOL" finds all 16 wool blocks.
        host.type("WOOL");
        assertTrue(texts().contains("16 blocks"));
        host.type("minecraft:red_");
        assertTrue(texts().contains("3 blocks"));
        host.type("oak fence");
        assertTrue(texts().contains("1 blocks"));
        // A search of only spaces lists everything again.
        host.type("  ");
        assertTrue(texts().contains(shownBlocks().size() + " blocks"));
        assertEquals(shownBlocks().get(0), items().get(0));
    }

    @Test
    void wheelMovesOneRowANotchWithinThePagesAndTheBarFollows() {
        host.pressKey('H');
        // The highest top row: total rows rounded up, minus the 5 visible; for example, 1000
        // blocks give 100 rows and 95.
        int lastRow = (shownBlocks().size() + 9) / 10 - 5;
        int top = fills(SCROLL_KNOB).get(0).y1();
        host.scroll(1);
        // One notch moves one row, so slot 0 now shows block 10.
        assertEquals(shownBlocks().get(10), items().get(0));
        host.scroll(100);
        // Scrolling far past the end stops at lastRow, with the knob at the bottom of its travel.
        // That travel is 110 minus the knob length, which is 110*5/(lastRow+5) in integer maths;
        // with 100 rows that is 110 - 5 = 105.
        assertEquals(110 - 110 * 5 / (lastRow + 5), fills(SCROLL_KNOB).get(0).y1() - top);
        clickSlot(0, 4);
        // At lastRow the bottom-left visible slot is row lastRow+4, column 0, so its index is
        // (lastRow+4)*10.
        assertEquals(shownBlocks().get((lastRow + 4) * 10), class_7923.field_41175.method_63535(
                TransformationRegistry.get(host.player.method_5667())).method_9518().getString());
        host.pressKey('H');
        host.type("wool");
        // The 16 wool blocks fit on one page, so no knob is drawn.
        assertTrue(fills(SCROLL_KNOB).isEmpty());
    }

    @Test
    void pickingASlotTransformsAndTheReopenedMenuShowsTheForm() {
        host.pressKey('H');
        clickSlot(2, 1);
        assertNull(host.client.field_1755);
        // Column 2 of row 1 is index 1*10+2 = 12.
        String picked = shownBlocks().get(12);
        host.pressKey('H');
        assertTrue(texts().contains("Current form: " + picked));
        assertEquals(4, fills(OUTLINE).size());
        // The first outline strip starts at the picked slot's left edge, 103 + 2*22.
        assertEquals(103 + 2 * 22, fills(OUTLINE).get(0).x1());
        host.type("wool");
        // With 16 results, row 3 is empty, so this click picks nothing and the menu stays open on
        // the same form.
        clickSlot(0, 3);
        assertInstanceOf(ShapeshifterScreen.class, host.client.field_1755);
        assertTrue(texts().contains("Current form: " + picked));
    }

    @Test
    void buttonsRevertGiveTheWandOpenControlsAndReturnToTheParent() {
        host.openModMenuConfig();
        host.click(280, 50);
        host.click(280, 50);
        // The second click on the same button gives no second wand: only one stack with a custom
        // name is in the inventory.
        assertEquals(1, host.player.inventory.stream().filter(stack -> stack.method_65130() != null).count());
        assertTrue(drawn(class_332.Text.class).contains(new class_332.Text("Wand Given!", 252, 48, 0xFFA0A0A0)));
        // This button opens the controls screen, which lists the mod's H binding.
        host.click(210, 220);
        assertInstanceOf(class_6599.class, host.client.field_1755);
        assertTrue(texts().contains("HernsShapeshifter: Open Shapeshifter Menu = H"));
        host.click(213, 223);
        // These clicks close the controls screen and then the config screen, ending on its parent,
        // whose title is Mods.
        host.click(320, 220);
        assertEquals("Mods", host.client.field_1755.method_25440().getString());

        host.client.method_1507(null);
        host.pressKey('H');
        clickSlot(0, 0);
        host.pressKey('H');
        // The revert button clears the form and closes the screen.
        host.click(100, 220);
        assertNull(TransformationRegistry.get(host.player.method_5667()));
        assertNull(host.client.field_1755);

        host.leave(host.player);
        host.joinClient(false);
        host.openModMenuConfig();
        // Without the server mod, the button reads Get Wand and a warning is drawn.
        assertTrue(drawn(class_332.Text.class).contains(new class_332.Text("Get Wand", 261, 48, 0xFFA0A0A0)));
        assertTrue(texts().contains("SERVER MOD REQUIRED"));
    }

    @Test
    void keyLTogglesTheLockAndTheLocalPlayerIsHeldEveryTick() {
        var local = host.client.field_1724;
        host.pressKey('H');
        clickSlot(0, 0);
        host.pressKey('L');
        // After locking, moving and pushing the local player is undone by the next tick.
        local.method_5814(5, 70, 5);
        local.method_18799(new class_243(1, 0, 0));
        host.tick();
        assertEquals(0.0, local.method_5649(Host.SPAWN_X, Host.SPAWN_Y, Host.SPAWN_Z));
        assertEquals(class_243.field_1353, local.method_18798());
        host.pressKey('L');
        assertNull(TransformationRegistry.getLockedPosition(local.method_5667()));
    }

    @Test
    void aTransformedPlayerIsDrawnAsTheBlockOrAFluidCube() {
        var local = host.client.field_1724;
        // Without a form, the player goes to the normal entity model layer.
        assertEquals(List.of("entity_model"), host.render(local).stream().map(Host.Submission::layer).toList());
        String atlas = "entity_translucent[minecraft:textures/atlas/blocks.png]";
        // Each form gives exactly one submission: stone and cactus go to their block layers; water
        // and lava go to a translucent layer on the block atlas, and water also carries its own
        // 0.9 value and tint.
        Map.of("stone", new Host.Submission("solid", 24, 1.0F, -1), "cactus", new Host.Submission("cutout", 24, 1.0F, -1),
                "water", new Host.Submission(atlas, 24, 0.9F, 0xcc3f76e4), "lava", new Host.Submission(atlas, 24, 1.0F, -1)
        ).forEach((block, submission) -> {
            HernsShapeshifterClient.requestTransformation(id(block));
            assertEquals(List.of(submission), host.render(local), block);
        });
    }
}
