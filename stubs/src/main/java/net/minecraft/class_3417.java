// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14993 = new class_3414(class_2960.method_60656("block.fire.ambient"));
    public static final class_3414 field_15021 = new class_3414(class_2960.method_60656("block.lava.ambient"));

    private class_3417() { }
}
