/*
 * Tests the server's handling of forms, locks and the wand. Most requests go through the local
 * client's HernsShapeshifterClient calls and the L key. A second player's requests are fed
 * straight to ServerPlayNetworking.receive, and the payloads that player receives are collected
 * into a list. The assertions read TransformationRegistry, the player's size and messages, mob
 * targets, and the particles and sounds recorded by the host world. Between them the tests cover
 * syncing to other clients, refused ids, contact damage and join and leave handling.
 */
package com.bravetix.shapeshifter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravetix.shapeshifter.client.HernsShapeshifterClient;
import com.bravetix.shapeshifter.network.LockRequestPayload;
import com.bravetix.shapeshifter.network.LockSyncPayload;
import com.bravetix.shapeshifter.network.TransformRequestPayload;
import com.bravetix.shapeshifter.network.TransformSyncPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.Host;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_4140;
import net.minecraft.class_8710;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ServerJobsTest extends HostTest {
    /**
     * The block the lock snaps to: the test at 360 places the player at (0.2, 64, 0.9), which lies
     * inside block (0, 64, 0).
     */
    private static final class_2338 SPAWN_BLOCK = new class_2338(0, 64, 0);

    /**
     * A null block sends a revert instead of a form.
     */
    private void become(String block) {
        HernsShapeshifterClient.requestTransformation(block == null ? null : id(block));
    }

    @Test
    void transformRequestStoresFormDropsLockResizesClearsMobsAndSyncsEveryClient() {
        List<class_8710> received = new ArrayList<>();
        second(received);
        class_1308 near = mob(100);
        class_1308 far = mob(200);
        class_1308 goalBased = mob(50);
        goalBased.method_5980(player);
        // Near and far mobs both target the player and hold it under memory field_22355, while
        // goalBased only targets.
        for (class_1308 mob : List.of(near, far)) {
            mob.method_5980(player);
            mob.method_18868().remember(class_4140.field_22355, player);
        }
        become("stone");
        // Locking and then changing form checks that a new form drops the lock.
        host.pressKey('L');
        become("oak_slab");
        assertEquals(id("oak_slab"), TransformationRegistry.get(player.method_5667()));
        assertNull(TransformationRegistry.getLockedPosition(player.method_5667()));
        assertEquals(new class_4048(0.98F, 0.5F, 0.42F), player.getDimensions());
        // The mobs at x 50 and 100 lose their target and memory, while the one at x 200 keeps it,
        // so the clearing only reaches some distance.
        assertNull(near.method_5968());
        assertNull(goalBased.method_5968());
        assertTrue(near.method_18868().method_18904(class_4140.field_22355).isEmpty());
        assertEquals(player, far.method_5968());
        assertTrue(received.contains(new TransformSyncPayload(player.method_5667(), id("oak_slab"))));
        // A menu request sends no chat confirmation, unlike the wand at 348.
        assertFalse(player.messages.stream().anyMatch(message -> message.toString().contains("Transformed into")));
    }

    @Test
    void refusedIdsGiveTheRedMessageAndChangeNothing() {
        // The fifth id is not a registered block and gets the same refusal.
        for (String refused : List.of("air", "cave_air", "void_air", "moving_piston", "no_such_block")) {
            become(refused);
            assertEquals("[chat] That block cannot be used as a transformation. [red]", lastMessage(player));
            assertNull(TransformationRegistry.get(player.method_5667()));
        }
    }

    @Test
    void revertBringsBackNormalFormAndSize() {
        become("cactus");
        become(null);
        assertNull(TransformationRegistry.get(player.method_5667()));
        // Reverting restores the standard player size: 0.6 wide, 1.8 tall, eye at 1.62.
        assertEquals(new class_4048(0.6F, 1.8F, 1.62F), player.getDimensions());
    }

    @Test
    void wandGoesIntoTheInventoryOrIsDroppedWhenItIsFull() {
        HernsShapeshifterClient.requestWand();
        class_1799 wand = player.inventory.get(0);
        assertTrue(wand.method_31574(class_1802.field_8894));
        assertEquals("ShapeShifter Wand [gold, bold]", wand.method_65130().toString());
        assertEquals(3, wand.get(class_9334.field_49632).lines().size());
        assertEquals(true, wand.get(class_9334.field_49641));
        assertEquals(class_1814.field_8903, wand.get(class_9334.field_50073));
        assertEquals("[action bar] ShapeShifter Wand added to your inventory. [gold]", lastMessage(player));

        // With every slot filled, there is no room, so the wand must be dropped into the world as
        // an item entity.
        Collections.fill(player.inventory, new class_1799(class_1802.field_8884));
        HernsShapeshifterClient.requestWand();
        assertTrue(host.world.entities.stream().anyMatch(e -> e instanceof class_1542 item && item.getStack().method_65130() != null));
    }

    @Test
    void wandRightClickTransformsRefusedBlocksFailAndOtherItemsPass() {
        HernsShapeshifterClient.requestWand();
        // Using the wand on a block transforms the player into that block and confirms it in
        // green.
        assertEquals(class_1269.field_52422, host.use(id("campfire")));
        assertEquals(id("campfire"), TransformationRegistry.get(player.method_5667()));
        assertEquals("[action bar] Transformed into Campfire. [green]", lastMessage(player));
        // A refused block fails without changing the current form.
        assertEquals(class_1269.field_5814, host.use(id("moving_piston")));
        assertEquals(id("campfire"), TransformationRegistry.get(player.method_5667()));
        player.selectedSlot = 1;
        // Slot 1 holds no wand, so the callback answers field_5811, the value the event stub
        // treats as passing on.
        assertEquals(class_1269.field_5811, host.use(id("stone")));
    }

    @Test
    void lockCentresAndPinsThePlayerAndUnlockAlwaysAnswers() {
        List<class_8710> received = new ArrayList<>();
        second(received);
        become("stone");
        player.method_5814(0.2, 64.0, 0.9);
        player.method_18799(new class_243(0.3, 0, 0));
        // The lock takes the floored block of the player's position and zeroes the player's
        // velocity.
        host.pressKey('L');
        assertEquals(SPAWN_BLOCK, TransformationRegistry.getLockedPosition(player.method_5667()));
        assertEquals(class_243.field_1353, player.method_18798());
        assertEquals("[action bar] Locked in place. [green]", lastMessage(player));
        assertTrue(received.contains(new LockSyncPayload(player.method_5667(), SPAWN_BLOCK)));
        player.method_5814(4, 70, 4);
        host.tick();
        // One tick pulls the moved player back to the exact spawn point.
        assertEquals(0.0, player.method_5649(Host.SPAWN_X, Host.SPAWN_Y, Host.SPAWN_Z));
        host.pressKey('L');
        assertNull(TransformationRegistry.getLockedPosition(player.method_5667()));
        assertEquals("[action bar] Unlocked. [gray]", lastMessage(player));
    }

    @Test
    void lockWithoutFormOrOffTheGroundIsRefusedWithAnUnlockSync() {
        List<class_8710> received = new ArrayList<>();
        class_3222 other = second(received);
        ServerPlayNetworking.receive(host.server, other, new LockRequestPayload(true));
        // The player has no form yet, so the lock is refused.
        assertEquals("[action bar] Become a block before locking. [red]", lastMessage(other));
        ServerPlayNetworking.receive(host.server, other, new TransformRequestPayload(true, id("stone")));
        other.setOnGround(false);
        ServerPlayNetworking.receive(host.server, other, new LockRequestPayload(true));
        assertEquals("[action bar] Stand on the ground to lock. [red]", lastMessage(other));
        // Each of the two refusals also sends every client an unlock sync with a null position.
        assertEquals(2, received.stream().filter(new LockSyncPayload(other.method_5667(), null)::equals).count());
        assertNull(TransformationRegistry.getLockedPosition(other.method_5667()));
    }

    @Test
    void contactFormsBurnAndHurtTouchingEntitiesEveryTenthTickAndWaterPutsFireOut() {
        record Effect(String block, String source, int fireTicks, float damage) { }
        // Each form gives one hit over ten ticks to a mob at the player's x, lowering its health
        // from 20 by the damage; fire forms also set the listed fire ticks. A mob two blocks away
        // is untouched.
        for (Effect effect : List.of(new Effect("lava", "lava", 80, 4), new Effect("fire", "inFire", 80, 1),
                new Effect("soul_fire", "inFire", 80, 1), new Effect("campfire", "campfire", 60, 1),
                new Effect("soul_campfire", "campfire", 60, 1), new Effect("magma_block", "hotFloor", 0, 1),
                new Effect("cactus", "cactus", 0, 1), new Effect("sweet_berry_bush", "sweetBerryBush", 0, 1))) {
            become(effect.block());
            class_1308 touching = mob(Host.SPAWN_X);
            class_1308 away = mob(Host.SPAWN_X + 2);
            ticks(10);
            assertEquals(20 - effect.damage(), touching.getHealth(), effect.block());
            assertEquals(effect.source(), touching.getLastDamageSource().name());
            assertEquals(effect.fireTicks(), touching.getFireTicks(), effect.block());
            assertEquals(20, away.getHealth());
        }
        // A water form puts out a touching mob's fire within a single tick.
        become("water");
        class_1308 burning = mob(Host.SPAWN_X);
        burning.setFireTicks(100);
        host.tick();
        assertEquals(0, burning.getFireTicks());
    }

    @Test
    void fireLavaAndWaterFormsShowParticlesAndSoundsAtTheirCadences() {
        become("fire");
        ticks(2000);
        // 500 flame entries over 2000 ticks, each logged on a tick divisible by 4, means one every
        // fourth tick.
        assertEquals(500, host.world.particles.stream().filter(p -> p.endsWith("small_flame x2")).count());
        assertTrue(host.world.particles.stream().allMatch(p -> Long.parseLong(p.substring(0, p.indexOf(':'))) % 4 == 0));
        assertFalse(host.world.sounds.isEmpty());
        host.world.particles.clear();
        become("lava");
        ticks(20);
        // Two lava particle entries come out in 20 ticks.
        assertEquals(2, host.world.particles.stream().filter(p -> p.endsWith(": lava x1")).count());
        host.world.particles.clear();
        become("water");
        ticks(6);
        // A still water form makes no splashes; only movement does, as the next lines check.
        assertTrue(host.world.particles.isEmpty());
        player.method_18799(new class_243(0.1, 0, 0));
        ticks(6);
        assertEquals(2, host.world.particles.stream().filter(p -> p.endsWith("splash x2")).count());
    }

    @Test
    void mobsCannotTargetOrAttackAPlayerInAFormUntilReverted() {
        class_1308 mob = mob(10);
        become("stone");
        mob.method_5980(player);
        assertNull(mob.method_5968());
        // Besides losing its target, the mob can neither target nor hurt the player while the form
        // lasts.
        assertFalse(mob.method_18395(player));
        assertFalse(mob.method_6121(host.world, player));
        assertEquals(20, player.getHealth());
        become(null);
        mob.method_5980(player);
        assertEquals(player, mob.method_5968());
        assertTrue(mob.method_18395(player));
        assertTrue(mob.method_6121(host.world, player));
    }

    @Test
    void hitboxIsTheBlockSizeInEveryPose() {
        record Size(String block, float width, float height, float eye) { }
        // Full blocks are 0.98 wide, and the eye sits at 0.84 of the height for most entries; for
        // example, 0.5 gives 0.42.
        for (Size size : List.of(new Size("water", 0.98F, 0.98F, 0.83F), new Size("lava", 0.98F, 0.98F, 0.83F),
                new Size("stone", 0.98F, 1.0F, 0.84F), new Size("oak_slab", 0.98F, 0.5F, 0.42F),
                new Size("white_carpet", 0.98F, 0.125F, 0.105F), new Size("oak_fence", 0.25F, 1.0F, 0.84F),
                new Size("light", 0.98F, 0.98F, 0.98F * 0.84F))) {
            become(size.block());
            // The size must stay the same whatever pose the player takes.
            for (class_4050 pose : class_4050.values()) {
                player.setPose(pose);
                assertEquals(new class_4048(size.width(), size.height(), size.eye()), player.getDimensions(), size.block() + " " + pose);
            }
        }
    }

    @Test
    void joiningPlayerGetsEveryFormAndLockAndLeavingPlayerIsClearedForTheRest() {
        become("stone");
        host.pressKey('L');
        List<class_8710> received = new ArrayList<>();
        class_3222 other = second(received);
        // A joining player is sent every existing form and lock.
        assertTrue(received.contains(new TransformSyncPayload(player.method_5667(), id("stone"))));
        assertTrue(received.contains(new LockSyncPayload(player.method_5667(), SPAWN_BLOCK)));
        ServerPlayNetworking.receive(host.server, other, new TransformRequestPayload(true, id("cactus")));
        host.leave(player);
        // Players still connected are told the leaver has no form.
        assertTrue(received.contains(new TransformSyncPayload(player.method_5667(), null)));
        assertTrue(TransformationRegistry.snapshot().isEmpty());
    }
}
