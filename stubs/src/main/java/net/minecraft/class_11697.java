// Stand-in for Minecraft's AtlasManager: nothing is stitched, so each sprite spans its whole texture.
package net.minecraft;

public class class_11697 implements class_11701 {
    @Override public class_1058 method_73030(class_4730 id) { return new class_1058(id.texture(), 0.0F, 1.0F, 0.0F, 1.0F); }
}
