// Stand-in for Minecraft's EntityPose: the poses a player takes.
package net.minecraft;

public enum class_4050 {
    STANDING, CROUCHING, SWIMMING, SLEEPING
}
