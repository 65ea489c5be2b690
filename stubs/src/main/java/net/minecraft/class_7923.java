// Stand-in for Minecraft's Registries: only the block registry.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922.Simple<>(class_2960.method_60656("air"));

    static {
        class_2246.bootstrap();
    }

    private class_7923() { }
}
