package com.bravetix.shapeshifter;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.Host;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Each test starts with the client's player joined to the host's server, and ends with every player gone. */
abstract class HostTest {
    /**
     * One host is shared by every test for the whole run, so whatever a test leaves behind reaches
     * later tests unless leave() clears it.
     */
    static final Host host = Host.start();
    class_3222 player;

    @BeforeEach
    void join() {
        player = host.joinClient(true);
    }

    @AfterEach
    void leave() {
        // A test may already have made the player leave.
        if (host.player != null) host.leave(host.player);
        host.world.entities.clear();
        host.world.particles.clear();
    }

    static class_2960 id(String path) {
        return class_2960.method_60656(path);
    }

    /** A second player with the mod, whose received payloads land in the list. */
    static class_3222 second(List<class_8710> received) {
        // Gives the client's receiver ids as this connection's channels, so the server treats it
        // as having the mod.
        return host.connect(UUID.randomUUID(), ClientPlayNetworking.RECEIVERS.keySet(), received::add);
    }

    static class_1308 mob(double x) {
        class_1308 mob = new class_1308(host.world, UUID.randomUUID());
        mob.method_5814(x, Host.SPAWN_Y, Host.SPAWN_Z);
        host.world.entities.add(mob);
        return mob;
    }

    static String lastMessage(class_1657 player) {
        return player.messages.get(player.messages.size() - 1).toString();
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) host.tick();
    }
}
