/*
 * An empty payload whose only content is its own type id, so receiving it is the whole message.
 */
package com.bravetix.shapeshifter.network;

import com.bravetix.shapeshifter.HernsShapeshifter;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record WandRequestPayload() implements class_8710 {
    public static final class_8710.class_9154<WandRequestPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(HernsShapeshifter.MOD_ID, "wand_request"));
    /**
     * Both codec lambdas leave the buffer untouched: nothing is written, and each read yields a
     * fresh empty record.
     */
    public static final class_9139<class_9129, WandRequestPayload> CODEC =
            class_9139.method_56438((payload, buf) -> { }, buf -> new WandRequestPayload());

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
