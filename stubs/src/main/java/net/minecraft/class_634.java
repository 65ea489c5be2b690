// Stand-in for Minecraft's ClientPlayNetworkHandler: the connection, seen from the client.
package net.minecraft;

import java.util.Set;
import java.util.function.Consumer;

public class class_634 {
    /** The channels the server registered receivers for: none on a server without the mod. */
    public final Set<class_2960> channels;
    /** Hands a decoded payload to the server. */
    public final Consumer<class_8710> server;

    public class_634(Set<class_2960> channels, Consumer<class_8710> server) {
        this.channels = channels;
        this.server = server;
    }
}
