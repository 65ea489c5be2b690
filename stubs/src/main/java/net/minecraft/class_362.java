// Stand-in for Minecraft's AbstractParentElement: hands a click to its children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_362 implements class_364 {
    public final List<class_364> children = new ArrayList<>();

    /**
     * The clicked child is not focused here, unlike the game.
     */
    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : children) {
            if (child.method_25402(click, doubled)) return true;
        }
        return false;
    }
}
