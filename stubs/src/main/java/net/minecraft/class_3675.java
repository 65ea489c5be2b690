// Stand-in for Minecraft's InputUtil.
package net.minecraft;

public final class class_3675 {
    private class_3675() { }

    /** Type of a key. */
    public enum class_307 {
        field_1668 // KEYSYM
    }
}
