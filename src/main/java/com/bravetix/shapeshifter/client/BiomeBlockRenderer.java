/*
 * Queues a block state's model to be drawn against the client world at a given position. The model
 * parts are picked once, up front, with a random seeded from the state and position. The draw
 * itself happens later, inside the queue's callback, using the matrix entry that the queue
 * supplies.
 */
package com.bravetix.shapeshifter.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10889;
import net.minecraft.class_11659;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4696;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public final class BiomeBlockRenderer {
    private BiomeBlockRenderer() {}

    public static void submit(class_11659 queue, class_4587 matrices, class_2680 state, class_2338 position) {
        class_310 client = class_310.method_1551();
        // Nothing is queued without a loaded world, because the draw call needs it.
        if (client.field_1687 == null) return;

        // The seed comes from state.method_26190(position), so the same position yields the same
        // part selection every time this runs.
        List<class_10889> parts = client.method_1541().method_3349(state)
                .method_68512(class_5819.method_43049(state.method_26190(position)));
        queue.method_73483(matrices, class_4696.method_23683(state), (entry, vertices) -> {
            class_4587 modelMatrices = new class_4587();
            modelMatrices.method_23760().method_66521(entry);
            client.method_1541().method_3355(state, position, client.field_1687,
                    modelMatrices, vertices, false, parts);
        });
    }
}
