// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, UUID.randomUUID(), class_4048.method_18385(0.25F, 0.25F));
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 getStack() { return stack; }
}
