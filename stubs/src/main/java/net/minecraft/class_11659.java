// Stand-in for Minecraft's OrderedRenderCommandQueue, with its Custom submission.
package net.minecraft;

public interface class_11659 extends class_11785 {
    /** Custom: draws into the layer's vertex consumer. */
    interface class_11660 {
        void render(class_4587.class_4665 entry, class_4588 vertices);
    }
}
