// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
    public static final class_2400 field_27783 = new class_2400("small_flame");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_11202 = new class_2400("splash");

    private class_2398() { }
}
