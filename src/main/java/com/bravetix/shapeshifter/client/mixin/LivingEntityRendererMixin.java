/*
 * Draws a player who has a form as a block instead of the player model. The first injection, at
 * the end of method_62354, stores TransformationRegistry's id for the entity on player render
 * states. The second, at the start of method_4054, reads that id back, submits the block's state
 * to a fluid or biome-aware renderer, and cancels normal rendering.
 */
package com.bravetix.shapeshifter.client.mixin;

import com.bravetix.shapeshifter.TransformationRegistry;
import com.bravetix.shapeshifter.client.BiomeBlockRenderer;
import com.bravetix.shapeshifter.client.FluidBlockRenderer;
import com.bravetix.shapeshifter.client.ShapeshifterRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {
    /**
     * Copies the player's form into the render state each frame, null in normal form, so the render
     * injection below can read it.
     */
    @Inject(
            method = "method_62354(Lnet/minecraft/class_1309;Lnet/minecraft/class_10042;F)V",
            at = @At("TAIL")
    )
    private void hernsshapeshifter$copyBlockId(class_1309 entity, class_10042 livingState, float tickProgress, CallbackInfo ci) {
        // Only player render states carry the id; other living states are left unchanged.
        if (livingState instanceof class_10055 playerState) {
            ((ShapeshifterRenderState) playerState).hernsshapeshifter$setBlockId(TransformationRegistry.get(entity.method_5667()));
        }
    }

    @Inject(
            method = "method_4054(Lnet/minecraft/class_10042;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hernsshapeshifter$renderBlock(
            class_10042 livingState,
            class_4587 matrices,
            class_11659 queue,
            class_12075 cameraState,
            CallbackInfo ci
    ) {
        // Returning without cancelling lets normal rendering run for non-players and for players
        // in normal form.
        if (!(livingState instanceof class_10055 playerState)) return;

        class_2960 blockId = ((ShapeshifterRenderState) playerState).hernsshapeshifter$getBlockId();
        if (blockId == null) return;

        class_2680 state = TransformationRegistry.state(blockId);
        // A small upward nudge keeps floating-point error from flooring into the block below.
        class_2338 samplePos = class_2338.method_49637(
                playerState.field_53325,
                playerState.field_53326 + 0.01,
                playerState.field_53327
        );

        // The push and pop pair keeps the offset from leaking into later rendering.
        matrices.method_22903();
        // Shifting half a block on x and z centers a unit block on the player's position.
        matrices.method_22904(-0.5, 0.0, -0.5);
        // These two blocks are the same ones ShapeshifterScreen gives substitute icons.
        if (state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10164)) {
            FluidBlockRenderer.submit(queue, matrices, state, samplePos);
        } else {
            BiomeBlockRenderer.submit(queue, matrices, state, samplePos);
        }
        matrices.method_22909();
        // Cancelling skips the player model for this frame.
        ci.cancel();
    }
}
