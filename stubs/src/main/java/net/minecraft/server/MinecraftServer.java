// Stand-in for Minecraft's MinecraftServer: its worlds.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_3218;
import net.minecraft.class_4093;

public class MinecraftServer extends class_4093 {
    public final List<class_3218> worlds = new ArrayList<>();

    public Iterable<class_3218> method_3738() { return worlds; }
}
