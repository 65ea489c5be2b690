// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends ByteBuf> {
    static PayloadTypeRegistry<class_9129> playC2S() { return Direction.C2S; }

    static PayloadTypeRegistry<class_9129> playS2C() { return Direction.S2C; }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /** The payload types registered for one direction. */
    final class Direction implements PayloadTypeRegistry<class_9129> {
        public static final Direction C2S = new Direction();
        public static final Direction S2C = new Direction();

        public final Map<class_2960, class_8710.class_9155<? super class_9129, ?>> types = new HashMap<>();

        @Override
        public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id,
                                                                                          class_9139<? super class_9129, T> codec) {
            class_8710.class_9155<? super class_9129, T> type = new class_8710.class_9155<>(id, codec);
            // A second registration of an id replaces the first here, whereas Fabric API refuses a
            // duplicate id with an exception.
            types.put(id.id(), type);
            return type;
        }

        /** Encodes the payload into a buffer with its registered codec and decodes it, as the other side reads it. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public class_8710 transfer(class_8710 payload) {
            class_8710.class_9155 type = types.get(payload.method_56479().id());
            if (type == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
            class_9129 buf = new class_9129();
            type.codec().encode(buf, payload);
            return (class_8710) type.codec().decode(buf);
        }
    }
}
