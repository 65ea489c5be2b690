// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public interface class_1269 {
    class_9859 field_5811 = new class_9859();
    class_9860 field_5812 = new class_9860("client");
    class_9857 field_5814 = new class_9857();
    class_9860 field_52422 = new class_9860("server");

    /** Pass. */
    record class_9859() implements class_1269 { }

    /** Success, with the side that swings the hand. */
    record class_9860(String swingSource) implements class_1269 { }

    /** Fail. */
    record class_9857() implements class_1269 { }
}
