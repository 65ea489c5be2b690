// Stand-in for Minecraft's DataComponentTypes: the components the mod sets.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>() { }; // CUSTOM_NAME
    public static final class_9331<class_9290> field_49632 = new class_9331<>() { }; // LORE
    public static final class_9331<Boolean> field_49641 = new class_9331<>() { }; // ENCHANTMENT_GLINT_OVERRIDE
    public static final class_9331<class_1814> field_50073 = new class_9331<>() { }; // RARITY

    private class_9334() { }
}
