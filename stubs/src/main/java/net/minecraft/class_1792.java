// Stand-in for Minecraft's Item: known by its English name.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String name;

    public class_1792(String name) {
        this.name = name;
    }

    @Override public class_1792 method_8389() { return this; }

    public class_1799 method_7854() { return new class_1799(this); }

    @Override public String toString() { return name; }
}
