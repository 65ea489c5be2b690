// Stand-in for Fabric API's ServerPlayNetworking: receivers by payload id; what is sent crosses the wire encoded.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() { }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return player.field_13987 != null && player.field_13987.channels.contains(type.id());
    }

    public static void send(class_3222 player, class_8710 payload) {
        player.field_13987.client.accept(PayloadTypeRegistry.Direction.S2C.transfer(payload));
    }

    /** The host's side: a payload a client sent, decoded on arrival, reaches the receiver for its id. */
    @SuppressWarnings("unchecked")
    public static void receive(MinecraftServer server, class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) handler.receive(payload, new ReceiveContext(server, player));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also gives a response sender for replying to the player; this stub's
     * Context gives only the server and the player.
     */
    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }

    private record ReceiveContext(MinecraftServer server, class_3222 player) implements Context { }
}
