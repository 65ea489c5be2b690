/*
 * Registers the mod's network payload types and wires the server-side handlers at startup. Three
 * client-to-server and two server-to-client payloads get their codecs. Each incoming request is
 * deferred through the server's execute before ServerTransformations, PlayerBlockLock or
 * ShapeshifterWand acts on it. Join and disconnect events sync or clear transformation state.
 * Every server tick runs PlayerBlockLock and then BlockContactEffects, and a block-use callback
 * lets a wand holder take the clicked block's shape.
 */
package com.bravetix.shapeshifter;

import com.bravetix.shapeshifter.network.LockRequestPayload;
import com.bravetix.shapeshifter.network.LockSyncPayload;
import com.bravetix.shapeshifter.network.TransformRequestPayload;
import com.bravetix.shapeshifter.network.TransformSyncPayload;
import com.bravetix.shapeshifter.network.WandRequestPayload;
import com.bravetix.shapeshifter.server.BlockContactEffects;
import com.bravetix.shapeshifter.server.PlayerBlockLock;
import com.bravetix.shapeshifter.server.ServerTransformations;
import com.bravetix.shapeshifter.server.ShapeshifterWand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HernsShapeshifter implements ModInitializer {
    public static final String MOD_ID = "hernsshapeshifter";
    public static final Logger LOGGER = LoggerFactory.getLogger("HernsShapeshifter");

    @Override
    public void onInitialize() {
        // Every payload ID is registered with its codec here, before the receivers below bind to
        // the same IDs.
        PayloadTypeRegistry.playC2S().register(TransformRequestPayload.ID, TransformRequestPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(LockRequestPayload.ID, LockRequestPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WandRequestPayload.ID, WandRequestPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(TransformSyncPayload.ID, TransformSyncPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LockSyncPayload.ID, LockSyncPayload.CODEC);

        // Each receiver only schedules work with context.server().execute, so the handler runs as
        // a task on the server's executor rather than inline in the callback.
        ServerPlayNetworking.registerGlobalReceiver(
                TransformRequestPayload.ID,
                (payload, context) -> context.server().execute(() -> ServerTransformations.handleRequest(context.player(), payload))
        );
        ServerPlayNetworking.registerGlobalReceiver(
                LockRequestPayload.ID,
                (payload, context) -> context.server().execute(() -> PlayerBlockLock.handleRequest(context.player(), payload))
        );
        ServerPlayNetworking.registerGlobalReceiver(
                WandRequestPayload.ID,
                (payload, context) -> context.server().execute(() -> ShapeshifterWand.giveTo(context.player()))
        );

        // A joining player is handed to syncAllTo, and a leaving player is handed to
        // clearAndBroadcast; both calls are deferred through execute like the receivers.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                server.execute(() -> ServerTransformations.syncAllTo(handler.method_32311()))
        );
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                server.execute(() -> ServerTransformations.clearAndBroadcast(handler.method_32311()))
        );
        // Within each tick, lock handling always runs before contact effects.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PlayerBlockLock.tick(server);
            BlockContactEffects.tick(server);
        });
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The checks run in order: a wand in the used hand, then a block that
            // TransformationRegistry.isAllowed accepts, then the side. Each failed check returns a
            // different class_1269 value.
            if (!ShapeshifterWand.isWand(player.method_5998(hand))) return class_1269.field_5811;
            class_2960 blockId = class_7923.field_41175.method_10221(world.method_8320(hitResult.method_17777()).method_26204());
            if (!TransformationRegistry.isAllowed(blockId)) return class_1269.field_5814;
            // When world.method_8608() holds, the callback returns before any transform. The
            // class_3222 check below then limits the transform call to that player type, with the
            // block id read from the clicked position.
            if (world.method_8608()) return class_1269.field_5812;
            if (player instanceof class_3222 serverPlayer) {
                ServerTransformations.transform(serverPlayer, blockId, true);
            }
            return class_1269.field_52422;
        });

        LOGGER.info("HernsShapeshifter initialized");
    }
}
