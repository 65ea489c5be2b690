// Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection, seen from the server.
package net.minecraft;

import java.util.Set;
import java.util.function.Consumer;

public class class_3244 implements class_5629 {
    private final class_3222 player;
    /** The channels the client registered receivers for. */
    public final Set<class_2960> channels;
    /** Hands a decoded payload to the client. */
    public final Consumer<class_8710> client;

    public class_3244(class_3222 player, Set<class_2960> channels, Consumer<class_8710> client) {
        this.player = player;
        this.channels = channels;
        this.client = client;
        player.field_13987 = this;
    }

    @Override public class_3222 method_32311() { return player; }
}
