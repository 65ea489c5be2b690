// Stand-in for Minecraft's BlockColors: the plains water colour, white for everything else.
package net.minecraft;

public class class_324 {
    public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) {
        return state.method_27852(class_2246.field_10382) ? 0x3F76E4 : -1;
    }
}
