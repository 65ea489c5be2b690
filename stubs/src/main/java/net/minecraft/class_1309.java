// Stand-in for Minecraft's LivingEntity: health, the last damage taken, and a brain.
package net.minecraft;

import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    private final class_4095<?> brain = new class_4095<>();
    private float health = 20.0F;
    private class_1282 lastDamageSource;

    protected class_1309(class_1937 world, UUID uuid, class_4048 typeDimensions) {
        super(world, uuid, typeDimensions);
    }

    @Override public class_4048 method_18377(class_4050 pose) { return method_55694(pose); }

    public class_4048 method_55694(class_4050 pose) { return super.method_18377(pose); }

    public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }

    public class_4095<?> method_18868() { return brain; }

    public float getHealth() { return health; }

    public class_1282 getLastDamageSource() { return lastDamageSource; }

    @Override public boolean method_5805() { return health > 0.0F; }

    /**
     * Subtracts the raw amount, even below zero, and always succeeds; Minecraft applies
     * invulnerability, armour and cooldowns and clamps health.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    public boolean method_18395(class_1309 target) { return true; }

    public boolean method_6121(class_3218 world, class_1297 target) { return false; }
}
