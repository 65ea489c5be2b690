// Stand-in for Minecraft's ComponentType: a key of an item stack's data.
package net.minecraft;

public interface class_9331<T> { }
