// Stand-in for Minecraft's VoxelShape: one box, or none.
package net.minecraft;

public class class_265 {
    public static final class_265 EMPTY = new class_265(null);
    public static final class_265 FULL = cuboid(0, 0, 0, 16, 16, 16);

    private final class_238 box;

    private class_265(class_238 box) {
        this.box = box;
    }

    /** A box given in sixteenths of a block. */
    public static class_265 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    public boolean method_1110() { return box == null; }

    public class_238 method_1107() {
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }
}
