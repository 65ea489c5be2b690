/*
 * Asks for a block form (transformed true plus a class_2960 id) or for its removal (transformed
 * false). ServerTransformations.handleRequest passes the id on only when transformed is true.
 */
package com.bravetix.shapeshifter.network;

import com.bravetix.shapeshifter.HernsShapeshifter;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TransformRequestPayload(boolean transformed, class_2960 blockId) implements class_8710 {
    public static final class_8710.class_9154<TransformRequestPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(HernsShapeshifter.MOD_ID, "transform_request"));

    public static final class_9139<class_9129, TransformRequestPayload> CODEC =
            class_9139.method_56438(TransformRequestPayload::write, TransformRequestPayload::read);

    private static void write(TransformRequestPayload payload, class_9129 buf) {
        buf.method_52964(payload.transformed);
        // The id is written only when transformed is true, so a payload of (false, someId) reaches
        // the receiver as (false, null).
        if (payload.transformed) class_2960.field_48267.encode(buf, payload.blockId);
    }

    private static TransformRequestPayload read(class_9129 buf) {
        boolean transformed = buf.readBoolean();
        // The leading boolean decides whether an id is read at all, so the order here must match
        // write.
        return new TransformRequestPayload(
                transformed,
                transformed ? class_2960.field_48267.decode(buf) : null
        );
    }

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
