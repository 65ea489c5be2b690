/*
 * Builds a class_1799 of class_1802.field_8894 with a styled name and three lore lines, then gives
 * it to a player. isWand later recognises such stacks by the item plus that exact name text.
 */
package com.bravetix.shapeshifter.server;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class ShapeshifterWand {
    /**
     * Used both as the name text set in giveTo and as the string isWand compares against, so the
     * two uses share one value.
     */
    public static final String NAME = "ShapeShifter Wand";

    private ShapeshifterWand() { }

    public static void giveTo(class_3222 player) {
        class_1799 wand = new class_1799(class_1802.field_8894);
        wand.method_57379(
                class_9334.field_49631,
                class_2561.method_43470(NAME).method_27695(class_124.field_1065, class_124.field_1067)
        );
        wand.method_57379(class_9334.field_49632, new class_9290(List.of(
                class_2561.method_43470("Right-click a block to become it.").method_27692(class_124.field_1080),
                class_2561.method_43470("Press H to browse every block form.").method_27692(class_124.field_1063),
                class_2561.method_43470("HernsShapeshifter").method_27692(class_124.field_1064)
        )));
        wand.method_57379(class_9334.field_49641, true);
        wand.method_57379(class_9334.field_50073, class_1814.field_8903);

        // When method_7270 returns false, the stack goes to method_7328 instead. The message is
        // sent in both cases.
        if (!player.method_7270(wand)) player.method_7328(wand, false);
        player.method_7353(
                class_2561.method_43470(NAME + " added to your inventory.").method_27692(class_124.field_1065),
                true
        );
    }

    /**
     * Any stack of this item whose method_65130 text equals NAME passes. The null check keeps
     * getString from being called on a missing value.
     */
    public static boolean isWand(class_1799 stack) {
        return stack.method_31574(class_1802.field_8894)
                && stack.method_65130() != null
                && NAME.equals(stack.method_65130().getString());
    }
}
