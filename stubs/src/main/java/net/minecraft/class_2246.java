// Stand-in for Minecraft's Blocks: every block the mod names, and a few plain shapes.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", "Air", class_265.EMPTY, Kind.AIR);
    public static final class_2248 field_10543 = register("cave_air", "Cave Air", class_265.EMPTY, Kind.AIR);
    public static final class_2248 field_10243 = register("void_air", "Void Air", class_265.EMPTY, Kind.AIR);
    public static final class_2248 field_10008 = register("moving_piston", "Moving Piston", class_265.EMPTY, Kind.NO_ITEM);
    public static final class_2248 field_10036 = register("fire", "Fire", class_265.cuboid(0, 0, 0, 16, 1, 16), Kind.NO_ITEM);
    public static final class_2248 field_22089 = register("soul_fire", "Soul Fire", class_265.cuboid(0, 0, 0, 16, 1, 16), Kind.NO_ITEM);
    public static final class_2248 field_10164 = register("lava", "Lava", class_265.EMPTY, Kind.FLUID);
    public static final class_2248 field_10382 = register("water", "Water", class_265.EMPTY, Kind.FLUID);
    public static final class_2248 field_10092 = register("magma_block", "Magma Block", class_265.FULL, Kind.ITEM);
    public static final class_2248 field_17350 = register("campfire", "Campfire", class_265.cuboid(0, 0, 0, 16, 7, 16), Kind.ITEM);
    public static final class_2248 field_23860 = register("soul_campfire", "Soul Campfire", class_265.cuboid(0, 0, 0, 16, 7, 16), Kind.ITEM);
    public static final class_2248 field_10029 = register("cactus", "Cactus", class_265.cuboid(1, 0, 1, 15, 16, 15), Kind.ITEM);
    /**
     * One shape for every age; Minecraft's older bushes use a larger box.
     */
    public static final class_2248 field_16999 = register("sweet_berry_bush", "Sweet Berry Bush", class_265.cuboid(3, 0, 3, 13, 8, 13), Kind.ITEM);
    public static final class_2248 STONE = register("stone", "Stone", class_265.FULL, Kind.ITEM);
    public static final class_2248 OAK_SLAB = register("oak_slab", "Oak Slab", class_265.cuboid(0, 0, 0, 16, 8, 16), Kind.ITEM);
    public static final class_2248 WHITE_CARPET = register("white_carpet", "White Carpet", class_265.cuboid(0, 0, 0, 16, 1, 16), Kind.ITEM);
    /**
     * Only the post; Minecraft adds arms toward connected neighbours.
     */
    public static final class_2248 OAK_FENCE = register("oak_fence", "Oak Fence", class_265.cuboid(6, 0, 6, 10, 16, 10), Kind.ITEM);
    /**
     * Always empty; Minecraft shows a full cube while a light item is held.
     */
    public static final class_2248 LIGHT = register("light", "Light", class_265.EMPTY, Kind.ITEM);

    private enum Kind { AIR, FLUID, NO_ITEM, ITEM }

    static {
        // Enough full cubes that the mod's menu has more than one page.
        String[] colors = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};
        for (String kind : new String[] {"wool", "concrete", "terracotta"}) {
            for (String color : colors) {
                StringBuilder name = new StringBuilder();
                for (String word : (color + "_" + kind).split("_")) {
                    // English names are built here, each word capitalised, where Minecraft uses
                    // translation keys.
                    name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                }
                register(color + "_" + kind, name.toString(), class_265.FULL, Kind.ITEM);
            }
        }
    }

    private class_2246() { }

    /** Touched by the registry so that every block is registered before it is read. */
    static void bootstrap() { }

    private static class_2248 register(String id, String name, class_265 shape, Kind kind) {
        return ((class_7922.Simple<class_2248>) class_7923.field_41175).register(class_2960.method_60656(id),
                new class_2248(name, shape, kind == Kind.AIR, kind == Kind.FLUID, kind == Kind.ITEM));
    }
}
