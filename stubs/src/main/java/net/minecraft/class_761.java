// Stand-in for Minecraft's WorldRenderer: no light engine, so full light everywhere.
package net.minecraft;

public final class class_761 {
    private class_761() { }

    public static int method_23794(class_1920 world, class_2338 pos) { return 0xF000F0; }
}
