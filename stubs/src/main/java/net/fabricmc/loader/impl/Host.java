// Stand-in for the host's part of Fabric Loader and the game: reads fabric.mod.json, calls the entrypoints, runs an
// integrated server with one world, connects players to it, and passes on ticks, keys, mouse and block use.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10055;
import net.minecraft.class_11909;
import net.minecraft.class_12075;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_922;
import net.minecraft.server.MinecraftServer;

public final class Host {
    /** Where players join, standing on the ground. */
    public static final double SPAWN_X = 0.5, SPAWN_Y = 64.0, SPAWN_Z = 0.5;
    private static Host instance;

    public final MinecraftServer server = new MinecraftServer();
    /** The blocks of the one world, which the server world and the client's world both show. */
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final class_3218 world = new class_3218(server, blocks);
    public final class_310 client = new class_310();
    public final List<ModMenuApi> modMenu = new ArrayList<>();
    /** The server's player for the client, while it is connected. */
    public class_3222 player;

    /** A submission to the render queue: its layer, how many vertices it drew, its top and its colour. */
    public record Submission(String layer, int vertices, float top, int color) { }

    /** Starts once a JVM, as the game starts once: translations loaded and every entrypoint called. */
    public static synchronized Host start() {
        if (instance == null) instance = new Host();
        return instance;
    }

    private Host() {
        server.worlds.add(world);
        JsonObject mod = readJson("fabric.mod.json");
        // Only en_us is loaded, whatever language is chosen, unlike the game, which also loads the
        // selected language over it.
        JsonObject lang = readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        for (Map.Entry<String, JsonElement> entry : lang.entrySet()) class_5250.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object main : entrypoints("main", entrypoints)) ((ModInitializer) main).onInitialize();
        for (Object client : entrypoints("client", entrypoints)) ((ClientModInitializer) client).onInitializeClient();
        for (Object api : entrypoints("modmenu", entrypoints)) modMenu.add((ModMenuApi) api);
    }

    private static JsonObject readJson(String resource) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Object> entrypoints(String name, JsonObject entrypoints) {
        List<Object> instances = new ArrayList<>();
        if (!entrypoints.has(name)) return instances;
        // Only plain class names are read. Fabric Loader also accepts entries given as objects
        // with an adapter and a value, and references to a field or method.
        for (JsonElement className : entrypoints.getAsJsonArray(name)) {
            try {
                instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + className, e);
            }
        }
        return instances;
    }

    /** A player joins the server from a client that registered the given channels and is handed each payload sent. */
    public class_3222 connect(UUID uuid, Set<class_2960> clientChannels, Consumer<class_8710> client) {
        class_3222 joining = new class_3222(world, uuid);
        joining.method_5814(SPAWN_X, SPAWN_Y, SPAWN_Z);
        joining.setOnGround(true);
        world.entities.add(joining);
        new net.minecraft.class_3244(joining, clientChannels, client);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(joining.field_13987, new PacketSender() { }, server);
        return joining;
    }

    /** The client's player joins; a server without the mod registered no receivers, so the client sees no channel. */
    public class_3222 joinClient(boolean serverHasMod) {
        UUID uuid = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));
        client.field_1687 = new class_638(blocks);
        client.field_1724 = new class_746(client.field_1687, uuid);
        client.field_1724.method_5814(SPAWN_X, SPAWN_Y, SPAWN_Z);
        client.field_1687.entities.add(client.field_1724);
        Set<class_2960> clientChannels = serverHasMod ? ClientPlayNetworking.RECEIVERS.keySet() : Set.of();
        player = connect(uuid, clientChannels, ClientPlayNetworking::receive);
        class_3222 joined = player;
        client.networkHandler = new net.minecraft.class_634(serverHasMod ? ServerPlayNetworking.RECEIVERS.keySet() : Set.of(),
                payload -> ServerPlayNetworking.receive(server, joined, payload));
        return player;
    }

    /** A player leaves the server; for the client's player, the client disconnects too. */
    public void leave(class_3222 leaving) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(leaving.field_13987, server);
        world.entities.remove(leaving);
        if (leaving != player) return;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.networkHandler, client);
        client.networkHandler = null;
        client.field_1687 = null;
        client.field_1724 = null;
        client.field_1755 = null;
        player = null;
    }

    /** One game tick: world time advances, then the server's and the client's end-of-tick events. */
    public void tick() {
        for (class_3218 each : server.method_3738()) each.time++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        syncInventory();
    }

    /** The server's inventory, as the game sends it to the client. */
    private void syncInventory() {
        // Collections.copy puts the server's own element objects into the client's list, so both
        // sides share them. The game instead sends copies over the network. The copy also throws
        // if the client's list is shorter than the server's.
        if (player != null && client.field_1724 != null) Collections.copy(client.field_1724.inventory, player.inventory);
    }

    /** A key press, handled at the next client tick. */
    public void pressKey(int code) {
        class_304.press(code);
        tick();
    }

    /** Replaces the text of the open screen's first text field, as typing over it does. */
    public void type(String text) {
        client.field_1755.children.stream().filter(child -> child instanceof class_342).map(child -> (class_342) child)
                .findFirst().orElseThrow(() -> new IllegalStateException("no text field")).method_1852(text);
    }

    /** Mouse wheel notches over the middle of the screen: positive scrolls down. */
    public void scroll(int notches) {
        for (int i = 0; i < Math.abs(notches); i++) {
            client.field_1755.method_25401(class_310.WIDTH / 2.0, class_310.HEIGHT / 2.0, 0, -Math.signum(notches));
        }
    }

    public boolean click(double x, double y) { return client.field_1755.method_25402(new class_11909(x, y), false); }

    /** Draws the open screen with the mouse outside it. */
    public class_332 drawScreen() {
        class_332 context = new class_332();
        client.field_1755.method_25394(context, -1, -1, 0);
        return context;
    }

    /** Right-clicks a block of that id, placed beside the player, with what the player holds. */
    public class_1269 use(class_2960 blockId) {
        syncInventory();
        class_2338 pos = new class_2338(2, 64, 0);
        blocks.put(pos, class_7923.field_41175.method_63535(blockId).method_9564());
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, new class_3965(pos));
        if (result != class_1269.field_5812) return result;
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos));
    }

    /** Mod Menu's list of mods is open, and each mod's config button is pressed. */
    public void openModMenuConfig() {
        class_437 modList = new class_437(class_2561.method_43470("Mods")) { };
        client.method_1507(modList);
        for (ModMenuApi api : modMenu) client.method_1507(api.getModConfigScreenFactory().create(modList));
    }

    /** One frame of an entity drawn by the living entity renderer: what it submitted to the render queue. */
    public List<Submission> render(class_1309 entity) {
        class_922 renderer = new class_922();
        class_10055 state = new class_10055();
        renderer.method_62354(entity, state, 1.0F);
        List<Submission> submitted = new ArrayList<>();
        renderer.method_4054(state, new class_4587(), (matrices, layer, custom) -> {
            Counter counter = new Counter();
            custom.render(matrices.method_23760(), counter);
            submitted.add(new Submission(layer.toString(), counter.vertices, counter.top, counter.color));
        }, new class_12075());
        return submitted;
    }

    /** Counts the vertices drawn, their highest point and the last colour given. */
    private static final class Counter implements class_4588 {
        int vertices;
        float top;
        int color = -1;

        @Override public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
            vertices++;
            top = Math.max(top, y);
            return this;
        }

        @Override public class_4588 method_39415(int color) {
            this.color = color;
            return this;
        }
    }
}
