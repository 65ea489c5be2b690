// Stand-in for Minecraft's ClickableWidget: a box with a label that can be clicked while active.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;
    public boolean field_22763 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    /** The label, centred; grey while inactive. */
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2,
                field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        // Any mouse button counts and no click sound plays, unlike Minecraft, which accepts only
        // the left button and plays a sound.
        if (!field_22763 || click.comp_4798() < x || click.comp_4798() >= x + width
                || click.comp_4799() < y || click.comp_4799() >= y + height) return false;
        onClick();
        return true;
    }

    protected void onClick() { }
}
