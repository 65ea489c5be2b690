/*
 * Injects at the head of method_18395 on class_1309 so that the method returns false when this
 * entity is a class_1308 and the candidate is a class_1657 with an entry in
 * TransformationRegistry; in every other case the original method decides.
 */
package com.bravetix.shapeshifter.mixin;

import com.bravetix.shapeshifter.TransformationRegistry;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityTargetMixin {
    // Mobs cannot target players who are currently in a block form.
    @Inject(method = "method_18395(Lnet/minecraft/class_1309;)Z", at = @At("HEAD"), cancellable = true)
    private void hernsshapeshifter$ignoreBlockForms(class_1309 candidate, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not a subtype of class_1308
        // at compile time.
        if ((Object) this instanceof class_1308
                && candidate instanceof class_1657
                && TransformationRegistry.get(candidate.method_5667()) != null) {
            cir.setReturnValue(false);
        }
    }
}
