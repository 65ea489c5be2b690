// Stand-in for Minecraft's Screen: a title, a size, and its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() { return field_22785; }

    /** Lays the screen out again for the client's window. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() { }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        // The child is not kept as a selectable, unlike Minecraft, which also adds it to a
        // selectables list for focus and narration.
        drawables.add(child);
        children.add(child);
        return child;
    }

    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    public boolean method_25421() { return true; }
}
