/*
 * A single boolean that PlayerBlockLock.handleRequest reads on the server, where false means
 * unlock and true means a lock request.
 */
package com.bravetix.shapeshifter.network;

import com.bravetix.shapeshifter.HernsShapeshifter;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record LockRequestPayload(boolean locked) implements class_8710 {
    public static final class_8710.class_9154<LockRequestPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(HernsShapeshifter.MOD_ID, "lock_request"));

    /**
     * The wire form is exactly one boolean, so the writer and the reader must stay in the same
     * order and count.
     */
    public static final class_9139<class_9129, LockRequestPayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> buf.method_52964(payload.locked),
                    buf -> new LockRequestPayload(buf.readBoolean())
            );

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
