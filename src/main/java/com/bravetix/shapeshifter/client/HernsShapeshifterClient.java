/*
 * Sets up the client: two key bindings, receivers that copy the server's shape and lock updates
 * into TransformationRegistry, and a per-tick loop. Each tick drains the menu and lock key
 * presses, then holds a locked local player in place. Requests for a transform, a wand or a lock
 * are sent only when the connection accepts this mod's payloads. When it doesn't, the player
 * either gets a server_required message or nothing happens. The registry is wiped on disconnect.
 */
package com.bravetix.shapeshifter.client;

import com.bravetix.shapeshifter.HernsShapeshifter;
import com.bravetix.shapeshifter.TransformationRegistry;
import com.bravetix.shapeshifter.network.LockRequestPayload;
import com.bravetix.shapeshifter.network.LockSyncPayload;
import com.bravetix.shapeshifter.network.TransformRequestPayload;
import com.bravetix.shapeshifter.network.TransformSyncPayload;
import com.bravetix.shapeshifter.network.WandRequestPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public final class HernsShapeshifterClient implements ClientModInitializer {
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
            class_2960.method_60655(HernsShapeshifter.MOD_ID, "controls")
    );
    private static class_304 openMenu;
    private static class_304 toggleLock;

    @Override
    public void onInitializeClient() {
        // Both bindings share CATEGORY and are kept in static fields, so the tick loop can poll
        // them.
        openMenu = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hernsshapeshifter.open_menu",
                class_3675.class_307.field_1668,
                72,
                CATEGORY
        ));
        toggleLock = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hernsshapeshifter.toggle_lock",
                class_3675.class_307.field_1668,
                76,
                CATEGORY
        ));

        ClientPlayNetworking.registerGlobalReceiver(TransformSyncPayload.ID, (payload, context) ->
                context.client().execute(() -> {
                    // A null blockId removes the player's shape and lock, as set does.
                    // method_18382 is then called only on a player found in the loaded world;
                    // anyone else just gets the registry update.
                    TransformationRegistry.set(payload.playerUuid(), payload.blockId());
                    if (context.client().field_1687 != null) {
                        class_1657 player = context.client().field_1687.method_18470(payload.playerUuid());
                        if (player != null) player.method_18382();
                    }
                })
        );
        // A null position clears the lock, because setLockedPosition removes the entry on null.
        ClientPlayNetworking.registerGlobalReceiver(LockSyncPayload.ID, (payload, context) ->
                context.client().execute(() -> TransformationRegistry.setLockedPosition(payload.playerUuid(), payload.position()))
        );
        // The registry is static, so shapes and locks from one server would otherwise remain after
        // connecting to another.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> TransformationRegistry.clear());
        // Each while loop calls method_1436 until it returns false, so every press queued since
        // the last tick is handled.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openMenu.method_1436()) openMenu(client);
            while (toggleLock.method_1436()) toggleLock(client);
            pinLocalPlayer(client);
        });
    }

    /**
     * True only when there is a network handler and Fabric reports that the server accepts the
     * transform request payload.
     */
    public static boolean serverSupportsMod() {
        return class_310.method_1551().method_1562() != null
                && ClientPlayNetworking.canSend(TransformRequestPayload.ID);
    }

    public static void requestTransformation(class_2960 blockId) {
        class_310 client = class_310.method_1551();
        if (!serverSupportsMod()) {
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43471("text.hernsshapeshifter.server_required"), false);
            }
            return;
        }
        // The boolean is simply blockId != null, so a null id is sent with false.
        ClientPlayNetworking.send(new TransformRequestPayload(blockId != null, blockId));
    }

    public static boolean requestWand() {
        // Both the transform and wand payloads must be sendable. A false return tells the caller
        // that nothing was sent.
        if (!serverSupportsMod() || !ClientPlayNetworking.canSend(WandRequestPayload.ID)) return false;
        ClientPlayNetworking.send(new WandRequestPayload());
        return true;
    }

    private static void openMenu(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null || !serverSupportsMod()) {
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43471("text.hernsshapeshifter.server_required"), false);
            }
            return;
        }
        // Opens ShapeshifterScreen with client.field_1755 as its constructor argument.
        client.method_1507(new ShapeshifterScreen(client.field_1755));
    }

    private static void toggleLock(class_310 client) {
        if (client.field_1724 == null || !serverSupportsMod() || !ClientPlayNetworking.canSend(LockRequestPayload.ID)) return;
        // Locks are read only from the local registry, which only LockSyncPayload updates, so the
        // request asks for the opposite of the state the server last reported.
        boolean locked = TransformationRegistry.getLockedPosition(client.field_1724.method_5667()) != null;
        ClientPlayNetworking.send(new LockRequestPayload(!locked));
    }

    /**
     * While the local player has a lock, each tick passes class_243.field_1353 to method_18799. It
     * then calls method_5814 with the block's x and z plus 0.5 and its y unchanged, so a lock at
     * (10, 64, -3) gives (10.5, 64.0, -2.5).
     */
    private static void pinLocalPlayer(class_310 client) {
        if (client.field_1724 == null) return;
        class_2338 position = TransformationRegistry.getLockedPosition(client.field_1724.method_5667());
        if (position == null) return;
        client.field_1724.method_18799(class_243.field_1353);
        client.field_1724.method_5814(
                position.method_10263() + 0.5,
                position.method_10264(),
                position.method_10260() + 0.5
        );
    }
}
