// Stand-in for Minecraft's block render layers: translucent for fluids, solid for full cubes, else cutout.
package net.minecraft;

public final class class_4696 {
    private class_4696() { }

    public static class_1921 method_23683(class_2680 state) {
        if (!state.method_26227().method_15769()) return new class_1921("translucent");
        class_265 shape = state.method_26218(class_2682.field_12294, class_2338.field_10980);
        return new class_1921(shape == class_265.FULL ? "solid" : "cutout");
    }
}
