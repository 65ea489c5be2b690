/*
 * Lets a player who has a form lock in place: it stores a class_2338 in TransformationRegistry and
 * keeps the player there. handleRequest checks the request and stores the position, tick re-pins
 * every player with a stored position, and unlock clears it. Each stored change is sent to all
 * players as a LockSyncPayload. A position is stored only when the player has a registry entry and
 * method_24828 is true.
 */
package com.bravetix.shapeshifter.server;

import com.bravetix.shapeshifter.TransformationRegistry;
import com.bravetix.shapeshifter.network.LockRequestPayload;
import com.bravetix.shapeshifter.network.LockSyncPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class PlayerBlockLock {
    private PlayerBlockLock() { }

    public static void handleRequest(class_3222 player, LockRequestPayload payload) {
        // Unlock requests are honoured in any state, even with no form or no existing lock, and
        // the feedback message is sent either way.
        if (!payload.locked()) {
            unlock(player);
            player.method_7353(
                    class_2561.method_43471("text.hernsshapeshifter.unlocked").method_27692(class_124.field_1080),
                    true
            );
            return;
        }

        if (TransformationRegistry.get(player.method_5667()) == null) {
            player.method_7353(
                    class_2561.method_43471("text.hernsshapeshifter.lock_requires_form")
                            .method_27692(class_124.field_1061),
                    true
            );
            // A rejection sends a null-position sync only to the requester so that its own view is
            // reset. Nothing is broadcast because no shared state changed.
            sync(player, null);
            return;
        }

        if (!player.method_24828()) {
            player.method_7353(
                    class_2561.method_43471("text.hernsshapeshifter.lock_requires_ground")
                            .method_27692(class_124.field_1061),
                    true
            );
            sync(player, null);
            return;
        }

        // The 0.01 added to y moves values that sit just below a whole number past it before the
        // class_2338 is built; for example, 63.995 becomes 64.005.
        class_2338 position = class_2338.method_49637(
                player.method_23317(),
                player.method_23318() + 0.01D,
                player.method_23321()
        );
        // The position is stored first so that tick pins from now on, then the player is snapped
        // at once, then every player is told.
        TransformationRegistry.setLockedPosition(player.method_5667(), position);
        pin(player, position);
        broadcast(player, position);
        player.method_7353(
                class_2561.method_43471("text.hernsshapeshifter.locked").method_27692(class_124.field_1060),
                true
        );
    }

    /** Keeps every locked player pinned to their locked position. */
    public static void tick(MinecraftServer server) {
        // Checks every player, not only those with a form; the stored position alone decides
        // pinning.
        for (class_3222 player : PlayerLookup.all(server)) {
            class_2338 position = TransformationRegistry.getLockedPosition(player.method_5667());
            if (position != null) pin(player, position);
        }
    }

    public static void unlock(class_3222 player) {
        // Does nothing when no position is stored, so repeated unlocks send no packets.
        if (TransformationRegistry.getLockedPosition(player.method_5667()) != null) {
            TransformationRegistry.setLockedPosition(player.method_5667(), null);
            broadcast(player, null);
        }
    }

    /**
     * Sends the recipient's own UUID with the given position to that recipient only, and skips it
     * if its connection cannot receive this payload type.
     */
    public static void sync(class_3222 recipient, class_2338 position) {
        if (ServerPlayNetworking.canSend(recipient, LockSyncPayload.ID)) {
            ServerPlayNetworking.send(recipient, new LockSyncPayload(recipient.method_5667(), position));
        }
    }

    private static void pin(class_3222 player, class_2338 position) {
        // The target is the centre of the column in x and z and the bottom of the stored position
        // in y; for example, (10, 64, -3) pins to (10.5, 64.0, -2.5).
        double x = position.method_10263() + 0.5D;
        double y = position.method_10264();
        double z = position.method_10260() + 0.5D;
        player.method_18799(class_243.field_1353);

        // Only teleport when the player has drifted from the locked spot.
        if (player.method_5649(x, y, z) > 1.0E-6D) player.method_5859(x, y, z);
    }

    /**
     * The same packet object goes to every player on the source's server who can receive it,
     * including the source.
     */
    private static void broadcast(class_3222 source, class_2338 position) {
        LockSyncPayload packet = new LockSyncPayload(source.method_5667(), position);
        for (class_3222 player : PlayerLookup.all(source.method_51469().method_8503())) {
            if (ServerPlayNetworking.canSend(player, LockSyncPayload.ID)) {
                ServerPlayNetworking.send(player, packet);
            }
        }
    }
}
