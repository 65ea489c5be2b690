// Stand-in for Minecraft's Brain: the memories a mob holds. A memory is registered once remembered;
// fetching one that is not registered throws, as in the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_18904(class_4140<U> type) {
        if (!memories.containsKey(type)) throw new IllegalStateException("Unregistered memory fetched: " + type);
        return Optional.ofNullable((U) memories.get(type));
    }

    public boolean method_18896(class_4140<?> type) { return memories.get(type) != null; }

    public <U> void remember(class_4140<U> type, U value) { memories.put(type, value); }

    public void method_18875(class_4140<?> type) { memories.replace(type, null); }
}
