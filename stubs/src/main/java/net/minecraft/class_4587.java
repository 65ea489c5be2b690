// Stand-in for Minecraft's MatrixStack: a stack of translations.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665());
    }

    public void method_22903() {
        class_4665 entry = new class_4665();
        entry.method_66521(stack.peek());
        stack.push(entry);
    }

    public void method_22904(double x, double y, double z) {
        class_4665 entry = stack.peek();
        entry.x += (float) x;
        entry.y += (float) y;
        entry.z += (float) z;
    }

    public void method_22909() { stack.pop(); }

    public class_4665 method_23760() { return stack.peek(); }

    /** Entry: the translation it applies. */
    public static final class class_4665 {
        /**
         * Only a translation is kept here, with no position or normal matrix as in Minecraft's
         * entry.
         */
        public float x;
        public float y;
        public float z;

        public void method_66521(class_4665 other) {
            x = other.x;
            y = other.y;
            z = other.z;
        }
    }
}
