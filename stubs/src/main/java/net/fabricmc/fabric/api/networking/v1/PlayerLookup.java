// Stand-in for Fabric API's PlayerLookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Fabric API's other lookups are absent.
 */
public final class PlayerLookup {
    private PlayerLookup() { }

    /** Every player in every world of the server. */
    public static Collection<class_3222> all(MinecraftServer server) {
        List<class_3222> players = new ArrayList<>();
        for (class_3218 world : server.method_3738()) players.addAll(world.method_18456());
        return players;
    }
}
