// Stand-in for Minecraft's Sprite: its texture coordinates in the atlas.
package net.minecraft;

/**
 * The game's Sprite is a class with more state, not a record.
 */
public record class_1058(class_2960 id, float method_4594, float method_4577, float method_4593, float method_4575) { }
