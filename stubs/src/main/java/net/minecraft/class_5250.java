// Stand-in for Minecraft's MutableText: a literal or a translation key, with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_5250 implements class_2561 {
    /** The loaded language: the en_us.json entries of the mods; an unknown key shows the key. */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String literal;
    private final String key;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        this.formatting.addAll(List.of(formattings));
        return this;
    }

    @Override public String getString() {
        return literal != null ? literal : TRANSLATIONS.getOrDefault(key, key);
    }

    @Override public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key);
        copy.formatting.addAll(formatting);
        return copy;
    }

    /** The text, then its formatting in brackets. */
    @Override public String toString() {
        return formatting.isEmpty() ? getString() : getString() + " " + formatting;
    }
}
