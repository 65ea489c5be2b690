// Stand-in for Minecraft's MobEntity: a target, and an attack that deals 2 damage.
package net.minecraft;

import java.util.UUID;

public class class_1308 extends class_1309 implements class_8152 {
    private class_1309 field_6199;

    public class_1308(class_1937 world, UUID uuid) {
        super(world, uuid, class_4048.method_18385(0.6F, 1.95F));
    }

    @Override public class_1309 method_5968() { return field_6199; }

    public void method_5980(class_1309 target) { field_6199 = target; }

    /**
     * Fixed 2 damage; Minecraft reads the attack damage attribute.
     */
    @Override public boolean method_6121(class_3218 world, class_1297 target) {
        return target instanceof class_1309 living && living.method_64397(world, new class_1282("mob"), 2.0F);
    }
}
