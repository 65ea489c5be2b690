/*
 * Draws a fluid-style cube by hand instead of through a block model. submit picks the still-lava
 * sprite for a state matching class_2246.field_10164, and the still-water sprite for every other
 * state. It then works out color and light and queues a callback. drawCube emits six faces through
 * quad, and vertex writes each corner. Lava is drawn at full height, water at 0.9.
 */
package com.bravetix.shapeshifter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_761;

@Environment(EnvType.CLIENT)
public final class FluidBlockRenderer {
    private static final class_2960 WATER_TEXTURE = class_2960.method_60655("minecraft", "block/water_still");
    private static final class_2960 LAVA_TEXTURE = class_2960.method_60655("minecraft", "block/lava_still");
    private static final class_2960 BLOCK_ATLAS = class_2960.method_60656("textures/atlas/blocks.png");

    private FluidBlockRenderer() {}

    public static void submit(class_11659 queue, class_4587 matrices, class_2680 state, class_2338 position) {
        class_310 client = class_310.method_1551();
        boolean lava = state.method_27852(class_2246.field_10164);
        class_2960 texture = lava ? LAVA_TEXTURE : WATER_TEXTURE;
        class_1058 sprite = client.method_72703().method_73030(new class_4730(BLOCK_ATLAS, texture));
        class_1921 layer = class_12249.method_76000(BLOCK_ATLAS);
        // These fixed color and light values are used only when no client world is loaded.
        int color = 0xffffffff;
        int light = 0xf000f0;
        if (client.field_1687 != null) {
            light = class_761.method_23794(client.field_1687, position);
            if (!lava) {
                int biomeColor = client.method_1505().method_1697(state, client.field_1687, position, 0);
                // Keeps the low 24 bits of the biome color and sets the top byte to 0xcc, so
                // 0x123456 becomes 0xcc123456 and water is drawn with alpha below full. Lava keeps
                // the default color.
                color = 0xcc000000 | (biomeColor & 0x00ffffff);
            }
        }
        float height = lava ? 1.0F : 0.9F;
        // These copies exist because the lambda can only capture effectively final locals, and
        // color and light are reassigned above.
        int renderColor = color;
        int renderLight = light;
        queue.method_73483(matrices, layer,
                (entry, vertices) -> drawCube(entry, vertices, sprite, renderColor, renderLight, height));
    }

    /**
     * Faces are drawn in this order: top at y = height, bottom at y = 0, the x = 0 and x = 1
     * sides, then the z = 1 and z = 0 sides. Each face gets its outward unit normal.
     */
    private static void drawCube(class_4587.class_4665 entry, class_4588 out, class_1058 sprite, int color, int light, float height) {
        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();
        quad(entry, out, color, light, u0, v0, u1, v1,
                0, height, 0, 0, height, 1, 1, height, 1, 1, height, 0, 0, 1, 0);
        quad(entry, out, color, light, u0, v0, u1, v1,
                0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1, 0, -1, 0);
        quad(entry, out, color, light, u0, v0, u1, v1,
                0, 0, 0, 0, 0, 1, 0, height, 1, 0, height, 0, -1, 0, 0);
        quad(entry, out, color, light, u0, v0, u1, v1,
                1, 0, 1, 1, 0, 0, 1, height, 0, 1, height, 1, 1, 0, 0);
        quad(entry, out, color, light, u0, v0, u1, v1,
                0, 0, 1, 1, 0, 1, 1, height, 1, 0, height, 1, 0, 0, 1);
        quad(entry, out, color, light, u0, v0, u1, v1,
                1, 0, 0, 0, 0, 0, 0, height, 0, 1, height, 0, 0, 0, -1);
    }

    /**
     * The first two corners get v1 and the last two get v0, which puts the sprite's v0 edge on the
     * upper corners of each side face. Each face uses the whole sprite, so at height 0.9 the side
     * texture is squeezed rather than cropped.
     */
    private static void quad(
            class_4587.class_4665 entry, class_4588 out, int color, int light,
            float u0, float v0, float u1, float v1,
            float x1, float y1, float z1,
            float x2, float y2, float z2,
            float x3, float y3, float z3,
            float x4, float y4, float z4,
            float nx, float ny, float nz
    ) {
        vertex(entry, out, x1, y1, z1, color, u0, v1, light, nx, ny, nz);
        vertex(entry, out, x2, y2, z2, color, u1, v1, light, nx, ny, nz);
        vertex(entry, out, x3, y3, z3, color, u1, v0, light, nx, ny, nz);
        vertex(entry, out, x4, y4, z4, color, u0, v0, light, nx, ny, nz);
    }

    private static void vertex(
            class_4587.class_4665 entry, class_4588 out,
            float x, float y, float z, int color, float u, float v, int light,
            float nx, float ny, float nz
    ) {
        // Both the position and the normal go through entry, so the cube follows the caller's
        // matrix stack.
        out.method_56824(entry, x, y, z)
                .method_39415(color)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, nx, ny, nz);
    }
}
