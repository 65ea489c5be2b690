// Stand-in for Minecraft's Entity: world, position, velocity, pose, size and box, fire ticks.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_5568 {
    private final UUID uuid;
    private final class_4048 typeDimensions;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround;
    private class_4050 pose = class_4050.STANDING;
    private class_4048 dimensions;
    private int fireTicks;

    protected class_1297(class_1937 world, UUID uuid, class_4048 typeDimensions) {
        this.world = world;
        this.uuid = uuid;
        this.typeDimensions = typeDimensions;
        this.dimensions = typeDimensions;
    }

    @Override public UUID method_5667() { return uuid; }

    @Override public class_238 method_5829() {
        double half = dimensions.width() / 2.0D;
        return new class_238(x - half, y, z - half, x + half, y + dimensions.height(), z + half);
    }

    public class_1937 getWorld() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public float method_17682() { return dimensions.height(); }

    public class_4048 getDimensions() { return dimensions; }

    public class_4048 method_18377(class_4050 pose) { return typeDimensions; }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Recomputes the size for the current pose. */
    public void method_18382() { dimensions = method_18377(pose); }

    public void setPose(class_4050 pose) {
        this.pose = pose;
        method_18382();
    }

    public boolean method_24828() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    /**
     * Always true here, while Minecraft's answer turns false once the entity is removed.
     */
    public boolean method_5805() { return true; }

    public int getFireTicks() { return fireTicks; }

    public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }

    public void method_5646() { fireTicks = 0; }

    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20.0F)); }
}
