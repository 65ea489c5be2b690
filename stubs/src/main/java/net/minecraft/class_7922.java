// Stand-in for Minecraft's DefaultedRegistry: a registry that answers its default value for unknown ids.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public interface class_7922<T> extends class_2378<T> {
    /** Values in registration order; the first one registered is the default. */
    final class Simple<T> implements class_7922<T> {
        private final Map<class_2960, T> values = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new LinkedHashMap<>();
        private final class_2960 defaultId;

        public Simple(class_2960 defaultId) {
            this.defaultId = defaultId;
        }

        public <V extends T> V register(class_2960 id, V value) {
            values.put(id, value);
            ids.put(value, id);
            return value;
        }

        @Override public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }

        @Override public boolean method_10250(class_2960 id) { return values.containsKey(id); }

        @Override public T method_63535(class_2960 id) { return values.getOrDefault(id, values.get(defaultId)); }

        @Override public Iterator<T> iterator() { return values.values().iterator(); }
    }
}
