/*
 * Adds a block id field to player render states through ShapeshifterRenderState. The renderer
 * mixin writes it each frame and reads it when drawing; null means normal form.
 */
package com.bravetix.shapeshifter.client.mixin;

import com.bravetix.shapeshifter.client.ShapeshifterRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_10055.class)
public abstract class PlayerEntityRenderStateMixin implements ShapeshifterRenderState {
    @Unique
    private class_2960 hernsshapeshifter$blockId;

    @Override
    public class_2960 hernsshapeshifter$getBlockId() {
        return hernsshapeshifter$blockId;
    }

    @Override
    public void hernsshapeshifter$setBlockId(class_2960 blockId) {
        this.hernsshapeshifter$blockId = blockId;
    }
}
