// Stand-in for Fabric API's Event: keeps its listeners, and its invoker calls each in turn; for a callback that
// answers an ActionResult, the first answer other than PASS wins.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.class_1269;

public final class Event<T> {
    public final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (T listener : listeners) {
                try {
                    Object result = method.invoke(listener, args);
                    if (result instanceof class_1269 answer && answer != class_1269.field_5811) return answer;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return method.getReturnType() == class_1269.class ? class_1269.field_5811 : null;
        }));
    }

    /**
     * Only the default phase here; Fabric API also registers by phase id and orders listeners by
     * phase.
     */
    public void register(T listener) { listeners.add(listener); }

    public T invoker() { return invoker; }
}
