// Stand-in for Minecraft's ReentrantThreadExecutor.
package net.minecraft;

public abstract class class_4093 extends class_1255 { }
