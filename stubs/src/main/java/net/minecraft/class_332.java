// Stand-in for Minecraft's DrawContext: keeps what it was asked to draw, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Object> drawn = new ArrayList<>();

    public record Fill(int x1, int y1, int x2, int y2, int color) { }

    public record Text(String text, int x, int y, int color) { }

    public record Item(class_1799 stack, int x, int y) { }

    public record Tooltip(List<String> lines, int x, int y) { }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add(new Fill(x1, y1, x2, y2, color)); }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.getString()) / 2, y, color);
    }

    /** The colour is ARGB: text with zero alpha is not drawn. */
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        // The recorded Text keeps no shadow flag, while Minecraft's method draws the text with a
        // drop shadow.
        if (color >>> 24 != 0) drawn.add(new Text(text.getString(), x, y, color));
    }

    public void method_51427(class_1799 stack, int x, int y) { drawn.add(new Item(stack, x, y)); }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        // Only the plain line strings are kept, so formatting is dropped and no tooltip box is
        // drawn.
        drawn.add(new Tooltip(lines.stream().map(class_2561::getString).toList(), x, y));
    }
}
