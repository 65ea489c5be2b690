/*
 * Scans class_1308 entities in a box around the given player and clears two references each may
 * hold to that player: the value from method_5968 and the field_22355 memory in method_18868.
 * ServerTransformations calls this right after a player takes a non-null form.
 */
package com.bravetix.shapeshifter.server;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_3222;
import net.minecraft.class_4140;

public final class MobDisguiseProtection {
    /**
     * Added to every side of the player's box, so the scan covers the box plus 128 in each
     * direction. A class_1308 farther out keeps its reference.
     */
    private static final double TARGET_CLEAR_RADIUS = 128.0D;

    private MobDisguiseProtection() { }

    /** Removes current targets and attack-target memories of nearby mobs that point at the player. */
    public static void clearTargets(class_3222 player) {
        for (class_1297 entity : player.method_51469().method_8333(
                player,
                player.method_5829().method_1014(TARGET_CLEAR_RADIUS),
                candidate -> candidate instanceof class_1308
        )) {
            class_1308 mob = (class_1308)entity;
            if (mob.method_5968() == player) mob.method_5980(null);
            // The memory is erased only when it holds this exact player, compared by reference, so
            // entries that point elsewhere are left alone.
            if (mob.method_18868().method_18896(class_4140.field_22355)
                    && mob.method_18868().method_18904(class_4140.field_22355)
                    .filter(target -> target == player)
                    .isPresent()) {
                mob.method_18868().method_18875(class_4140.field_22355);
            }
        }
    }
}
