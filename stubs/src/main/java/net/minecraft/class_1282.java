// Stand-in for Minecraft's DamageSource: known by its name.
package net.minecraft;

public record class_1282(String name) { }
