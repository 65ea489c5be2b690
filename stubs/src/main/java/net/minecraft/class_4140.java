// Stand-in for Minecraft's MemoryModuleType.
package net.minecraft;

public final class class_4140<U> {
    public static final class_4140<class_1309> field_22355 = new class_4140<>(); // ATTACK_TARGET
}
