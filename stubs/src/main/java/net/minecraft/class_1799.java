// Stand-in for Minecraft's ItemStack: an item and its data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) {
        // Only components set on this stack; Minecraft falls back to the item's defaults.
        return (T) components.get(type);
    }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    public class_2561 method_65130() { return get(class_9334.field_49631); }

    public class_1792 getItem() { return item; }

    /**
     * Air only, since these stacks carry no count, which Minecraft also checks.
     */
    public boolean isEmpty() { return item == class_1802.field_8162; }

    @Override public String toString() {
        return method_65130() == null ? item.toString() : method_65130().getString() + " (" + item + ")";
    }
}
