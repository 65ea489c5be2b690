// Stand-in for Minecraft's PlayerLikeEntity: a player's size in each pose.
package net.minecraft;

import java.util.Map;
import java.util.UUID;

public abstract class class_11890 extends class_1309 {
    private static final class_4048 STANDING = class_4048.method_18385(0.6F, 1.8F).method_55685(1.62F);
    private static final Map<class_4050, class_4048> POSES = Map.of(
            class_4050.CROUCHING, class_4048.method_18385(0.6F, 1.5F).method_55685(1.27F),
            class_4050.SWIMMING, class_4048.method_18385(0.6F, 0.6F).method_55685(0.4F),
            class_4050.SLEEPING, class_4048.method_18385(0.2F, 0.2F).method_55685(0.2F)
    );

    protected class_11890(class_1937 world, UUID uuid) {
        super(world, uuid, STANDING);
    }

    @Override public class_4048 method_55694(class_4050 pose) { return POSES.getOrDefault(pose, STANDING); }
}
