// Stand-in for Minecraft's World: blocks, entities, game time and a random.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks;
    private final boolean client;
    /**
     * Seeded with 0, so every run draws the same numbers.
     */
    private final class_5819 random = class_5819.method_43049(0L);
    public final List<class_1297> entities = new ArrayList<>();
    public long time;

    /** A client world and the server world it shows share one block map. */
    protected class_1937(Map<class_2338, class_2680> blocks, boolean client) {
        this.blocks = blocks;
        this.client = client;
    }

    @Override public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8608() { return client; }

    public class_5819 method_8409() { return random; }

    public long method_75260() { return time; }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream()
                .filter(entity -> entity != except && entity.method_5829().intersects(box) && predicate.test(entity))
                .toList();
    }
}
