/*
 * Replaces the class_4048 that method_55694 returns on class_11890 with the value
 * TransformationRegistry.dimensions gives for the entity's registry entry.
 */
package com.bravetix.shapeshifter.mixin;

import com.bravetix.shapeshifter.TransformationRegistry;

import net.minecraft.class_11890;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_11890.class)
public abstract class PlayerLikeEntityMixin {
    @Inject(method = "method_55694", at = @At("HEAD"), cancellable = true)
    private void hernsshapeshifter$blockDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        class_11890 player = (class_11890)(Object)this;
        class_4048 dimensions = TransformationRegistry.dimensions(
                TransformationRegistry.get(player.method_5667())
        );
        // A null result falls through to the original computation. The pose argument is never
        // read, so a form gets the same value in every pose.
        if (dimensions != null) cir.setReturnValue(dimensions);
    }
}
