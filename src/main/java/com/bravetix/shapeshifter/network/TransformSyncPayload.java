/*
 * Tells receivers which block form a player has, with a null id meaning none.
 * ServerTransformations broadcasts one on every change, and syncAllTo sends one per registry entry
 * to a single recipient. A presence flag lets the null id survive encoding.
 */
package com.bravetix.shapeshifter.network;

import com.bravetix.shapeshifter.HernsShapeshifter;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TransformSyncPayload(UUID playerUuid, class_2960 blockId) implements class_8710 {
    public static final class_8710.class_9154<TransformSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(HernsShapeshifter.MOD_ID, "transform_sync"));

    public static final class_9139<class_9129, TransformSyncPayload> CODEC =
            class_9139.method_56438(TransformSyncPayload::write, TransformSyncPayload::read);

    private static void write(TransformSyncPayload payload, class_9129 buf) {
        buf.method_10797(payload.playerUuid);
        // Here the flag tracks the id itself rather than a separate boolean, so the null that
        // ServerTransformations broadcasts on form removal round-trips as null.
        buf.method_52964(payload.blockId != null);
        if (payload.blockId != null) class_2960.field_48267.encode(buf, payload.blockId);
    }

    private static TransformSyncPayload read(class_9129 buf) {
        UUID playerUuid = buf.method_10790();
        // Reads in the same order as write: the UUID, then the flag, then the id only when the
        // flag is true.
        class_2960 blockId = buf.readBoolean() ? class_2960.field_48267.decode(buf) : null;
        return new TransformSyncPayload(playerUuid, blockId);
    }

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
