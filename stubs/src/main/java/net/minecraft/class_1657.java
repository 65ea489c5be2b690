// Stand-in for Minecraft's PlayerEntity: 36 inventory slots and the messages shown to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class class_1657 extends class_11890 {
    public final List<class_1799> inventory = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int selectedSlot;
    public final List<Message> messages = new ArrayList<>();

    /** A chat line, or an action bar line when overlay is set. */
    public record Message(class_2561 text, boolean overlay) {
        @Override public String toString() { return (overlay ? "[action bar] " : "[chat] ") + text; }
    }

    protected class_1657(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    @Override public class_1799 method_5998(class_1268 hand) {
        // The off hand is always empty here, unlike Minecraft.
        return hand == class_1268.field_5808 ? inventory.get(selectedSlot) : class_1799.field_8037;
    }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(new Message(message, overlay)); }

    /** Into the first empty slot; false when every slot is taken. */
    public boolean method_7270(class_1799 stack) {
        // Never merges into like stacks, as Minecraft tries first.
        for (int slot = 0; slot < inventory.size(); slot++) {
            if (inventory.get(slot).isEmpty()) {
                inventory.set(slot, stack);
                return true;
            }
        }
        return false;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(getWorld(), method_23317(), method_23318() + 1.32D, method_23321(), stack);
        getWorld().entities.add(item);
        return item;
    }
}
