/*
 * Checks that the mod's entrypoints register exactly the expected pieces: the payload types and
 * receivers in each direction, the two key bindings and their category, one listener per event,
 * one Mod Menu entry, and the mixins' effects. It also round-trips each payload through its
 * registered codec, the same way the network stubs carry them. The exact set comparisons mean any
 * extra or missing registration fails the test.
 */
package com.bravetix.shapeshifter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravetix.shapeshifter.client.ShapeshifterRenderState;
import com.bravetix.shapeshifter.network.LockSyncPayload;
import com.bravetix.shapeshifter.network.TransformRequestPayload;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10055;
import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class StartTest extends HostTest {
    private static class_2960 mod(String path) {
        return class_2960.method_60655("hernsshapeshifter", path);
    }

    @Test
    void entrypointsFromFabricModJsonRegisterEverythingAndMixinsApply() {
        // Requests flow from client to server and syncs flow back, and each set must match its
        // registry and receivers exactly.
        Set<class_2960> requests = Set.of(mod("transform_request"), mod("lock_request"), mod("wand_request"));
        Set<class_2960> syncs = Set.of(mod("transform_sync"), mod("lock_sync"));
        assertEquals(requests, PayloadTypeRegistry.Direction.C2S.types.keySet());
        assertEquals(syncs, PayloadTypeRegistry.Direction.S2C.types.keySet());
        assertEquals(requests, ServerPlayNetworking.RECEIVERS.keySet());
        assertEquals(syncs, ClientPlayNetworking.RECEIVERS.keySet());
        // 72 and 76 are the key codes of H and L, the keys the other tests press.
        assertEquals(List.of(72, 76), class_304.ALL.stream().map(class_304::getCode).toList());
        assertEquals(mod("controls"), class_304.ALL.get(0).getCategory().id());
        for (var event : List.of(ServerPlayConnectionEvents.JOIN, ServerPlayConnectionEvents.DISCONNECT, ServerTickEvents.END_SERVER_TICK,
                UseBlockCallback.EVENT, ClientPlayConnectionEvents.DISCONNECT, ClientTickEvents.END_CLIENT_TICK)) {
            // Exactly one listener per event, so registering twice would fail here.
            assertEquals(1, event.listeners.size());
        }
        assertEquals(1, host.modMenu.size());
        // The render state class only implements ShapeshifterRenderState once the mixin has
        // applied.
        assertInstanceOf(ShapeshifterRenderState.class, new class_10055());
        // The added method is matched by name suffix only.
        assertTrue(Arrays.stream(class_1308.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("rejectBlockFormTarget")));
    }

    @Test
    void payloadsCrossEncodedThroughTheirCodecs() {
        TransformRequestPayload request = new TransformRequestPayload(true, id("stone"));
        assertEquals(request, PayloadTypeRegistry.Direction.C2S.transfer(request));
        // When the flag is false, the block id is not carried, and the decoded payload has a null
        // blockId.
        var revert = (TransformRequestPayload) PayloadTypeRegistry.Direction.C2S.transfer(new TransformRequestPayload(false, id("stone")));
        assertNull(revert.blockId());
        // A null lock position must survive the codec just as a real one does.
        for (class_2338 position : Arrays.asList(new class_2338(3, -7, 12), null)) {
            LockSyncPayload sync = new LockSyncPayload(UUID.randomUUID(), position);
            assertEquals(sync, PayloadTypeRegistry.Direction.S2C.transfer(sync));
        }
    }
}
