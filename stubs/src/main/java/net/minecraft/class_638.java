// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

import java.util.Map;
import java.util.UUID;

public class class_638 extends class_1937 implements class_1920, class_1924 {
    public class_638(Map<class_2338, class_2680> blocks) {
        super(blocks, true);
    }

    public class_1657 method_18470(UUID uuid) {
        return entities.stream()
                .filter(entity -> entity instanceof class_1657 && entity.method_5667().equals(uuid))
                .map(entity -> (class_1657) entity).findFirst().orElse(null);
    }
}
