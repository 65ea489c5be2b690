// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

/**
 * Corners are kept as given; Minecraft's constructor orders min and max.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_1014(double value) {
        return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    public double method_17939() { return maxX - minX; }

    public double method_17940() { return maxY - minY; }

    public double method_17941() { return maxZ - minZ; }

    /** Overlapping, not merely touching. */
    public boolean intersects(class_238 box) {
        return minX < box.maxX && maxX > box.minX && minY < box.maxY && maxY > box.minY && minZ < box.maxZ && maxZ > box.minZ;
    }
}
