// Stand-in for Minecraft's BlockRenderManager: a block's model is one part, its outline box, drawn as six quads.
package net.minecraft;

import java.util.List;

public class class_776 {
    public class_1087 method_3349(class_2680 state) {
        class_265 shape = state.method_26218(class_2682.field_12294, class_2338.field_10980);
        class_238 box = shape.method_1110() ? new class_238(0, 0, 0, 1, 1, 1) : shape.method_1107();
        class_10889 part = () -> box;
        return random -> List.of(part);
    }

    public void method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertices,
                            boolean cull, List<class_10889> parts) {
        // Only positions are emitted: cull, world and pos are ignored, and no colour, light or
        // normal is given as Minecraft does.
        for (class_10889 part : parts) {
            class_238 box = part.box();
            double[][] corners = {{box.minX(), box.maxX()}, {box.minY(), box.maxY()}, {box.minZ(), box.maxZ()}};
            for (int face = 0; face < 6; face++) {
                for (int corner = 0; corner < 4; corner++) {
                    vertices.method_56824(matrices.method_23760(), (float) corners[0][corner & 1],
                            (float) corners[1][face & 1], (float) corners[2][corner >> 1]);
                }
            }
        }
    }
}
