/*
 * Applies form changes for players and keeps every player's view of forms in step. transform
 * checks a non-null id with TransformationRegistry.isAllowed, clears any lock, stores the id and
 * calls method_18382. For a non-null form it also clears nearby targets, and it then broadcasts a
 * TransformSyncPayload. syncAllTo replays the whole registry to one player. clearAndBroadcast
 * removes a form without touching locks and without feedback.
 */
package com.bravetix.shapeshifter.server;

import com.bravetix.shapeshifter.TransformationRegistry;
import com.bravetix.shapeshifter.network.LockSyncPayload;
import com.bravetix.shapeshifter.network.TransformRequestPayload;
import com.bravetix.shapeshifter.network.TransformSyncPayload;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class ServerTransformations {
    private ServerTransformations() { }

    public static void handleRequest(class_3222 player, TransformRequestPayload payload) {
        // A request with transformed false yields null, meaning removal, whatever blockId holds.
        // Requests routed here never show the success message.
        class_2960 requested = payload.transformed() ? payload.blockId() : null;
        transform(player, requested, false);
    }

    public static boolean transform(class_3222 player, class_2960 requested, boolean showFeedback) {
        // Null skips the isAllowed check, so a removal always passes it. A rejected id leaves both
        // form and lock unchanged and returns false.
        if (requested != null && !TransformationRegistry.isAllowed(requested)) {
            player.method_7353(
                    class_2561.method_43470("That block cannot be used as a transformation.").method_27692(class_124.field_1061),
                    false
            );
            return false;
        }

        // Unlocking comes first so that a changed or removed form never keeps an old lock
        // position; this also broadcasts the unlock when a lock existed.
        PlayerBlockLock.unlock(player);
        TransformationRegistry.set(player.method_5667(), requested);

        // Recompute the player's dimensions for the new form.
        player.method_18382();
        if (requested != null) MobDisguiseProtection.clearTargets(player);
        broadcast(player, requested);

        if (showFeedback && requested != null) {
            // The display name comes from looking the id up in class_7923.field_41175, and the id
            // has already passed isAllowed.
            String name = class_7923.field_41175.method_63535(requested).method_9518().getString();
            player.method_7353(
                    class_2561.method_43470("Transformed into " + name + ".").method_27692(class_124.field_1060),
                    true
            );
        }
        return true;
    }

    /**
     * Sends two packets per registry entry, the form followed by the lock state. The lock position
     * is null for players who are not locked.
     */
    public static void syncAllTo(class_3222 player) {
        if (!ServerPlayNetworking.canSend(player, TransformSyncPayload.ID)) return;

        for (Map.Entry<UUID, class_2960> entry : TransformationRegistry.snapshot().entrySet()) {
            ServerPlayNetworking.send(player, new TransformSyncPayload(entry.getKey(), entry.getValue()));
            ServerPlayNetworking.send(
                    player,
                    new LockSyncPayload(entry.getKey(), TransformationRegistry.getLockedPosition(entry.getKey()))
            );
        }
    }

    public static void clearAndBroadcast(class_3222 player) {
        // Does nothing when the player has no form, so no removal is broadcast for a player
        // without one.
        if (TransformationRegistry.get(player.method_5667()) != null) {
            TransformationRegistry.set(player.method_5667(), null);
            broadcast(player, null);
        }
    }

    private static void broadcast(class_3222 source, class_2960 blockId) {
        TransformSyncPayload payload = new TransformSyncPayload(source.method_5667(), blockId);
        for (class_3222 player : PlayerLookup.all(source.method_51469().method_8503())) {
            if (ServerPlayNetworking.canSend(player, TransformSyncPayload.ID)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }
}
