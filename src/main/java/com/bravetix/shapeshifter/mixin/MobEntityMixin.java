/*
 * Two head injections on class_1308 stop it from holding or acting on a class_1657 that has a
 * TransformationRegistry entry. For such a candidate, method_5980 is cancelled after the shadowed
 * field_6199 is cleared, and method_6121 returns false. Other candidates reach the original
 * methods unchanged.
 */
package com.bravetix.shapeshifter.mixin;

import com.bravetix.shapeshifter.TransformationRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEntityMixin {
    /**
     * Shadow binds this to the private field of the same name in class_1308, so the write below
     * changes the real entity's state.
     */
    @Shadow
    private class_1309 field_6199;

    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void hernsshapeshifter$rejectBlockFormTarget(class_1309 candidate, CallbackInfo ci) {
        if (candidate instanceof class_1657 && TransformationRegistry.get(candidate.method_5667()) != null) {
            // Clearing field_6199 before cancelling drops whatever it already held, which
            // cancelling alone would leave in place.
            field_6199 = null;
            ci.cancel();
        }
    }

    @Inject(method = "method_6121", at = @At("HEAD"), cancellable = true)
    private void hernsshapeshifter$preventBlockFormAttack(class_3218 world, class_1297 candidate, CallbackInfoReturnable<Boolean> cir) {
        if (candidate instanceof class_1657 && TransformationRegistry.get(candidate.method_5667()) != null) {
            cir.setReturnValue(false);
        }
    }
}
