/*
 * On each call, visits every world of the server and each player in it with a
 * TransformationRegistry entry, and derives effects from the block of that entry's state. A few
 * blocks emit particle and sound cues on tick-modulo schedules. For the blocks listed in
 * hasContactEffect, every matching entity inside the player's slightly grown box gets that block's
 * effect from apply. The intervals count world ticks through method_75260, so calling tick more
 * than once in a single world tick repeats that tick's damage.
 */
package com.bravetix.shapeshifter.server;

import com.bravetix.shapeshifter.TransformationRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public final class BlockContactEffects {
    private BlockContactEffects() { }

    /** Applies the effects of each transformed player's block form to living entities touching them. */
    public static void tick(MinecraftServer server) {
        // Worlds first, then that world's players, so a player is only checked against entities in
        // the same world.
        for (class_3218 world : server.method_3738()) {
            for (class_3222 transformedPlayer : world.method_18456()) {
                class_2960 id = TransformationRegistry.get(transformedPlayer.method_5667());
                // Players without a registry entry get neither cues nor contact effects.
                if (id == null) continue;

                class_2248 block = TransformationRegistry.state(id).method_26204();

                // These cues are visible to nearby players, not just the transformed body.
                spawnAmbientEffects(world, transformedPlayer, block);

                // The ambient cues run before this check, so blocks outside the contact list still
                // get their particles.
                if (!hasContactEffect(block)) continue;

                // The box is grown by 0.04 before the query. The filter keeps only class_1309
                // instances for which method_5805 is true.
                class_238 bounds = transformedPlayer.method_5829().method_1014(0.04D);
                for (class_1297 entity : world.method_8333(
                        transformedPlayer,
                        bounds,
                        candidate -> candidate instanceof class_1309 && candidate.method_5805()
                )) {
                    // The instanceof test in the filter is what lets this cast always succeed.
                    apply(world, (class_1309)entity, block);
                }
            }
        }
    }

    /** Periodic particle and sound cues for fire, lava and water forms. */
    private static void spawnAmbientEffects(class_3218 world, class_3222 player, class_2248 block) {
        double x = player.method_23317();
        // The cue height above the feet is the smaller of 0.8 and 0.55 times method_17682. For
        // example, 1.8 gives 0.99, which is capped to 0.8, while 0.5 gives 0.275.
        double y = player.method_23318() + Math.min(0.8D, player.method_17682() * 0.55D);
        double z = player.method_23321();

        // The branches are exclusive and each has its own period: every 4th tick for field_10036
        // or field_22089, every 10th for field_10164, and every 3rd for field_10382, which also
        // requires method_18798().method_37268() to exceed 0.0025.
        if ((block == class_2246.field_10036 || block == class_2246.field_22089)
                && world.method_75260() % 4L == 0L) {
            world.method_65096(block == class_2246.field_22089
                            ? class_2398.field_22246
                            : class_2398.field_27783,
                    x,
                    y,
                    z,
                    2,
                    0.32D,
                    0.35D,
                    0.32D,
                    0.005D);
            world.method_65096(class_2398.field_11251, x, y + 0.2D, z, 1, 0.3D, 0.25D, 0.3D, 0.005D);

            // The sound is a further chance roll inside the particle tick, so it plays on only
            // some of the ticks that emit particles.
            if (world.method_8409().method_43048(60) == 0) {
                world.method_43128(
                        null,
                        x,
                        y,
                        z,
                        class_3417.field_14993,
                        class_3419.field_15245,
                        0.8F,
                        0.9F + world.method_8409().method_43057() * 0.2F
                );
            }
        } else if (block == class_2246.field_10164 && world.method_75260() % 10L == 0L) {
            world.method_65096(class_2398.field_11239, x, y + 0.25D, z, 1, 0.3D, 0.2D, 0.3D, 0.0D);
            if (world.method_8409().method_43048(80) == 0) {
                world.method_43128(null, x, y, z, class_3417.field_15021, class_3419.field_15245, 0.6F,
                        0.9F + world.method_8409().method_43057() * 0.2F);
            }
        } else if (block == class_2246.field_10382 && world.method_75260() % 3L == 0L
                && player.method_18798().method_37268() > 0.0025D) {
            world.method_65096(class_2398.field_11202, x, y, z, 2, 0.35D, 0.15D, 0.35D, 0.02D);
        }
    }

    /**
     * Lists the blocks that apply handles. A block missing here skips the entity query entirely,
     * so any new branch in apply also needs an entry here.
     */
    private static boolean hasContactEffect(class_2248 block) {
        return block == class_2246.field_10164
                || block == class_2246.field_10382
                || block == class_2246.field_10036
                || block == class_2246.field_22089
                || block == class_2246.field_10092
                || block == class_2246.field_17350
                || block == class_2246.field_23860
                || block == class_2246.field_10029
                || block == class_2246.field_16999;
    }

    /** Applies the block form's effect to an entity touching the player's bounding box. */
    private static void apply(class_3218 world, class_1309 entity, class_2248 block) {
        // Each block maps to exactly one branch. method_5639 is called on every tick of contact,
        // while damage lands only on multiples of 10.
        if (block == class_2246.field_10382) {
            entity.method_5646();
        } else if (block == class_2246.field_10164) {
            entity.method_5639(4.0F);
            // The damage amount is 4.0 for field_10164 and 1.0 for every other block.
            damageEveryHalfSecond(world, entity, world.method_48963().method_48817(), 4.0F);
        } else if (block == class_2246.field_10036 || block == class_2246.field_22089) {
            entity.method_5639(4.0F);
            damageEveryHalfSecond(world, entity, world.method_48963().method_48794(), 1.0F);
        } else if (block == class_2246.field_17350 || block == class_2246.field_23860) {
            entity.method_5639(3.0F);
            damageEveryHalfSecond(world, entity, world.method_48963().method_59917(), 1.0F);
        } else if (block == class_2246.field_10092) {
            damageEveryHalfSecond(world, entity, world.method_48963().method_48820(), 1.0F);
        } else if (block == class_2246.field_10029) {
            damageEveryHalfSecond(world, entity, world.method_48963().method_48826(), 1.0F);
        } else if (block == class_2246.field_16999) {
            damageEveryHalfSecond(world, entity, world.method_48963().method_48835(), 1.0F);
        }
    }

    /** Deals damage only on every tenth world tick. */
    private static void damageEveryHalfSecond(class_3218 world, class_1309 entity, class_1282 source, float amount) {
        // For example, at world tick 130 the remainder is 0 and damage is dealt, while ticks 131
        // to 139 are skipped. Every touched entity is hit on the same shared ticks, not on its own
        // timer.
        if (world.method_75260() % 10L == 0L) entity.method_64397(world, source, amount);
    }
}
