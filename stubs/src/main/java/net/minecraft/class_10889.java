// Stand-in for Minecraft's BlockModelPart: the box a part covers.
package net.minecraft;

public interface class_10889 {
    class_238 box();
}
