// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value);

    boolean method_10250(class_2960 id);

    T method_63535(class_2960 id);
}
