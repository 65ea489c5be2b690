// Stand-in for Minecraft's DamageSources: the sources the mod deals damage with.
package net.minecraft;

public class class_8109 {
    /**
     * Each call makes a new source; the game returns one shared instance per kind.
     */
    public class_1282 method_48817() { return new class_1282("lava"); }

    public class_1282 method_48794() { return new class_1282("inFire"); }

    public class_1282 method_59917() { return new class_1282("campfire"); }

    public class_1282 method_48820() { return new class_1282("hotFloor"); }

    public class_1282 method_48826() { return new class_1282("cactus"); }

    public class_1282 method_48835() { return new class_1282("sweetBerryBush"); }
}
