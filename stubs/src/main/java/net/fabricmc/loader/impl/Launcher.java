// Stand-in for the game's launcher: starts the host, joins the client's player, then reads one command a line from
// standard input and prints what it did.
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4048;

public final class Launcher {
    private Launcher() { }

    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        // The game starts at its title screen, but here the client's player joins the integrated
        // server at once, with the mod present on both sides.
        class_3222 player = host.joinClient(true);
        System.out.println("Joined as " + player.method_5667() + ". Commands: key <letter>, type <text>, scroll <n>, "
                + "click <x> <y>, use <block id>, tick [n], look, modmenu, quit");
        List<class_1657.Message> seen = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "key" -> host.pressKey(Character.toUpperCase(rest.charAt(0)));
                case "type" -> host.type(rest);
                case "scroll" -> host.scroll(Integer.parseInt(rest));
                case "click" -> {
                    String[] at = rest.split("\\s+");
                    System.out.println(host.click(Double.parseDouble(at[0]), Double.parseDouble(at[1])) ? "clicked" : "nothing there");
                }
                case "use" -> System.out.println("use: " + host.use(class_2960.method_60654(rest)));
                case "tick" -> {
                    // The game ticks twenty times a second on its own, but here ticks happen only
                    // when a command asks for them.
                    for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) host.tick();
                }
                case "look" -> look(host, player, seen);
                case "modmenu" -> host.openModMenuConfig();
                case "quit" -> {
                    host.leave(player);
                    System.out.println("Left the server.");
                    return;
                }
                case "" -> { }
                default -> System.out.println("unknown command: " + words[0]);
            }
        }
    }

    private static void look(Host host, class_3222 player, List<class_1657.Message> seen) {
        if (host.client.field_1755 == null) {
            System.out.println("screen: none");
        } else {
            System.out.println("screen: " + host.client.field_1755.method_25440().getString());
            int fills = 0;
            for (Object drawn : host.drawScreen().drawn) {
                if (drawn instanceof class_332.Fill) fills++;
                else System.out.println("  " + drawn);
            }
            System.out.println("  (" + fills + " fills)");
        }
        System.out.println("frame: " + host.render(host.client.field_1724));
        class_4048 size = player.getDimensions();
        System.out.println("form: " + modState("get", player.method_5667())
                + ", lock: " + modState("getLockedPosition", player.method_5667())
                + String.format(", position: %.2f %.2f %.2f", player.method_23317(), player.method_23318(), player.method_23321())
                + ", size: " + size.width() + " x " + size.height() + " (eye " + size.eyeHeight() + ")");
        for (int slot = 0; slot < player.inventory.size(); slot++) {
            if (!player.inventory.get(slot).isEmpty()) System.out.println("inventory " + slot + ": " + player.inventory.get(slot));
        }
        host.world.entities.stream().filter(e -> e instanceof net.minecraft.class_1542).forEach(e ->
                System.out.println("on the ground: " + ((net.minecraft.class_1542) e).getStack()));
        List<class_1657.Message> messages = new ArrayList<>(player.messages);
        messages.addAll(host.client.field_1724.messages);
        for (class_1657.Message message : messages) {
            if (!seen.contains(message)) System.out.println("message: " + message);
        }
        seen.addAll(messages);
    }

    /** The form and lock that the mod keeps for a player, read from its registry as a debug screen would. */
    private static Object modState(String getter, UUID uuid) {
        try {
            return Class.forName("com.bravetix.shapeshifter.TransformationRegistry").getMethod(getter, UUID.class).invoke(null, uuid);
        } catch (ReflectiveOperationException e) {
            return "unknown (" + e + ")";
        }
    }
}
