/*
 * Carries a player UUID and an optional class_2338 position, where a null position means not
 * locked. PlayerBlockLock and ServerTransformations send it to share lock state. The write and
 * read methods make up the codec and use a presence flag so that null survives the round trip.
 */
package com.bravetix.shapeshifter.network;

import com.bravetix.shapeshifter.HernsShapeshifter;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record LockSyncPayload(UUID playerUuid, class_2338 position) implements class_8710 {
    public static final class_8710.class_9154<LockSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(HernsShapeshifter.MOD_ID, "lock_sync"));

    public static final class_9139<class_9129, LockSyncPayload> CODEC =
            class_9139.method_56438(LockSyncPayload::write, LockSyncPayload::read);

    private static void write(LockSyncPayload payload, class_9129 buf) {
        buf.method_10797(payload.playerUuid);
        // The flag goes before the position so that read knows whether a position follows; for
        // null, only the UUID and a false flag are written.
        buf.method_52964(payload.position != null);
        if (payload.position != null) class_2338.field_48404.encode(buf, payload.position);
    }

    private static LockSyncPayload read(class_9129 buf) {
        UUID uuid = buf.method_10790();
        // Mirrors write exactly: the UUID first, then the flag, then the position only if the flag
        // was true.
        class_2338 position = buf.readBoolean() ? class_2338.field_48404.decode(buf) : null;
        return new LockSyncPayload(uuid, position);
    }

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
