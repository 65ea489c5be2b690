// Stand-in for Minecraft's Block: an English name, an outline shape, maybe a fluid and an item.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final String name;
    final class_265 shape;
    final boolean air;
    final class_3610 fluid;
    private final class_1792 item;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, class_265 shape, boolean air, boolean fluid, boolean hasItem) {
        this.name = name;
        this.shape = shape;
        this.air = air;
        this.fluid = new class_3610(!fluid);
        this.item = hasItem ? new class_1792(name) : class_1802.field_8162;
    }

    public class_2680 method_9564() { return defaultState; }

    /**
     * A literal English name here; Minecraft gives a translatable text.
     */
    public class_5250 method_9518() { return class_2561.method_43470(name); }

    @Override public class_1792 method_8389() { return item; }
}
