// Stand-in for Minecraft's RenderLayer: known by its name.
package net.minecraft;

public class class_1921 {
    private final String name;

    public class_1921(String name) {
        this.name = name;
    }

    @Override public String toString() { return name; }
}
