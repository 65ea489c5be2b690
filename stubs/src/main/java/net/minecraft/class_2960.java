// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public final class class_2960 {
    /** Written as the "namespace:path" string, its length first. */
    public static final class_9139<ByteBuf, class_2960> field_48267 = class_9139.method_56438(
            (id, buf) -> {
                // The length is a four-byte int here; Minecraft writes it as a VarInt.
                byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
                buf.writeInt(bytes.length);
                buf.writeBytes(bytes);
            },
            buf -> method_60654(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString())
    );

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** "namespace:path", or a path alone in the minecraft namespace. */
    public static class_2960 method_60654(String id) {
        // Nothing is validated here; Minecraft throws for characters an identifier does not allow.
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override public String toString() { return namespace + ":" + path; }

    @Override public boolean equals(Object other) {
        return other instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override public int hashCode() { return toString().hashCode(); }
}
