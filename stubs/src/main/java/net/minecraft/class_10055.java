// Stand-in for Minecraft's PlayerEntityRenderState.
package net.minecraft;

/**
 * The game's PlayerEntityRenderState adds many fields; this adds none.
 */
public class class_10055 extends class_10042 { }
