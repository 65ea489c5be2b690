/*
 * Holds two static, concurrent per-player maps keyed by UUID: the block id each player is shaped
 * as, and an optional locked block position. Removing a player's shape also drops their lock,
 * while removing a lock leaves the shape. The helpers isAllowed, state and dimensions turn a block
 * id into a permission check, a block state and an entity size. Unknown ids are treated as air's
 * default state.
 */
package com.bravetix.shapeshifter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public final class TransformationRegistry {
    private static final Map<UUID, class_2960> TRANSFORMATIONS = new ConcurrentHashMap<>();
    private static final Map<UUID, class_2338> LOCKED_POSITIONS = new ConcurrentHashMap<>();

    private TransformationRegistry() {}

    public static class_2960 get(UUID playerUuid) {
        return TRANSFORMATIONS.get(playerUuid);
    }

    /**
     * A null id removes the player's entry from both maps. A non-null id replaces any earlier
     * shape and leaves the lock untouched.
     */
    public static void set(UUID playerUuid, class_2960 blockId) {
        if (blockId == null) {
            TRANSFORMATIONS.remove(playerUuid);
            LOCKED_POSITIONS.remove(playerUuid);
        } else {
            TRANSFORMATIONS.put(playerUuid, blockId);
        }
    }

    /**
     * Map.copyOf returns an unmodifiable copy, so callers can iterate it while set keeps changing
     * the live map.
     */
    public static Map<UUID, class_2960> snapshot() {
        return Map.copyOf(TRANSFORMATIONS);
    }

    public static void clear() {
        TRANSFORMATIONS.clear();
        LOCKED_POSITIONS.clear();
    }

    public static class_2338 getLockedPosition(UUID playerUuid) {
        return LOCKED_POSITIONS.get(playerUuid);
    }

    public static void setLockedPosition(UUID playerUuid, class_2338 position) {
        if (position == null) {
            LOCKED_POSITIONS.remove(playerUuid);
        } else {
            // Stores the result of method_10062 rather than the object that was passed in.
            LOCKED_POSITIONS.put(playerUuid, position.method_10062());
        }
    }

    /**
     * Rejects a null id, any id missing from the block registry, and four specific blocks, which
     * are compared by identity.
     */
    public static boolean isAllowed(class_2960 id) {
        if (id == null || !class_7923.field_41175.method_10250(id)) return false;
        class_2248 block = class_7923.field_41175.method_63535(id);
        return block != class_2246.field_10124
                && block != class_2246.field_10543
                && block != class_2246.field_10243
                && block != class_2246.field_10008;
    }

    public static class_2680 state(class_2960 id) {
        // Unknown or null ids fall back to the default state of air.
        return id == null || !class_7923.field_41175.method_10250(id) ? class_2246.field_10124.method_9564() : class_7923.field_41175.method_63535(id).method_9564();
    }

    /**
     * Returns null when method_26215 holds for the state. A state with a non-empty fluid state
     * gets a fixed 0.98 by 0.98 size with eye height 0.83. Other states are sized from their
     * collision shape, measured in an empty view at the origin: the wider horizontal extent gives
     * the width and the vertical extent gives the height.
     */
    public static class_4048 dimensions(class_2960 id) {
        class_2680 state = state(id);
        if (state.method_26215()) return null;
        if (!state.method_26227().method_15769()) {
            return class_4048.method_18385(0.98F, 0.98F).method_55685(0.83F);
        }

        float width = 0.98F;
        float height = 0.98F;
        // An empty collision shape or any RuntimeException from the query keeps the 0.98 by 0.98
        // defaults.
        try {
            var collision = state.method_26218(class_2682.field_12294, class_2338.field_10980);
            if (!collision.method_1110()) {
                var box = collision.method_1107();
                width = (float) Math.max(box.method_17939(), box.method_17941());
                height = (float) box.method_17940();
            }
        } catch (RuntimeException ignored) {
            // fall back to a full-block size
        }

        // Clamping bounds the size, and the eye height is 0.84 of the height with a floor of 0.1.
        // A full 1.0 block becomes 0.98 wide, 1.0 tall, eye 0.84. A shape 0.05 tall becomes 0.125
        // tall, eye max(0.1, 0.105) = 0.105.
        width = Math.clamp(width, 0.20F, 0.98F);
        height = Math.clamp(height, 0.125F, 1.98F);
        return class_4048.method_18385(width, height).method_55685(Math.max(0.1F, height * 0.84F));
    }
}
