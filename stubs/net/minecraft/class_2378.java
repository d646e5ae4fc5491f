// Stand-in for Minecraft's Registry: maps registered values to their ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    /** The id of a value, or null for one never registered. */
    public class_2960 method_10221(T value) { return ids.get(value); }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.ids.put(value, id);
        return value;
    }
}
