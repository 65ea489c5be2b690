// Stand-in for Minecraft's MinecraftClient: the local player and world, the open screen, the connection.
package net.minecraft;

public class class_310 extends class_4093 {
    /** The scaled window size that screens are laid out in. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_634 networkHandler;
    private final class_776 blockRenderManager = new class_776();
    private final class_324 blockColors = new class_324();
    private final class_11697 atlasManager = new class_11697();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    /**
     * The old screen is not closed first, unlike Minecraft.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
    }

    public class_634 method_1562() { return networkHandler; }

    public class_776 method_1541() { return blockRenderManager; }

    public class_324 method_1505() { return blockColors; }

    public class_11697 method_72703() { return atlasManager; }
}
