// Stand-in for Minecraft's TextFieldWidget: its text, a placeholder, and a listener told of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }

    /**
     * Unlike the game, no length cap (32 by default) or text predicate.
     */
    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    /** The text, or the placeholder while it is empty. */
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_2561 shown = text.isEmpty() && placeholder != null ? placeholder : class_2561.method_43470(text);
        context.method_27535(class_310.method_1551().field_1772, shown, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
