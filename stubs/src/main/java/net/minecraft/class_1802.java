// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792("Air");
    public static final class_1792 field_8894 = new class_1792("Blaze Rod");
    public static final class_1792 field_8705 = new class_1792("Water Bucket");
    public static final class_1792 field_8187 = new class_1792("Lava Bucket");
    public static final class_1792 field_8884 = new class_1792("Flint and Steel");

    private class_1802() { }
}
