// Stand-in for Minecraft's ServerWorld: keeps the particles and sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_1936, class_1924 {
    private final MinecraftServer server;
    private final class_8109 damageSources = new class_8109();
    public final List<String> particles = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_3218(MinecraftServer server, Map<class_2338, class_2680> blocks) {
        super(blocks, false);
        this.server = server;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(entity -> entity instanceof class_3222).map(entity -> (class_3222) entity).toList();
    }

    /** Kept as "type x count" at the tick it was spawned. */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count,
                                                  double deltaX, double deltaY, double deltaZ, double speed) {
        // Returns the requested count; Minecraft returns how many nearby players were sent it.
        particles.add(time + ": " + particle + " x" + count);
        return count;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        // Keeps only the sound; position, volume and pitch are dropped.
        sounds.add(sound);
    }

    public class_8109 method_48963() { return damageSources; }

    public MinecraftServer method_8503() { return server; }
}
