/*
 * Declares a getter and setter for a block id under hernsshapeshifter$-prefixed names, which a
 * type implementing this interface carries.
 */
package com.bravetix.shapeshifter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public interface ShapeshifterRenderState {
    class_2960 hernsshapeshifter$getBlockId();
    void hernsshapeshifter$setBlockId(class_2960 blockId);
}
