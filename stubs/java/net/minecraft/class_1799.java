package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Minecraft stand-in: ItemStack (class_1799), a count of one item with its data components. */
public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(new class_1792("air"), 0);

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean method_7960() {
        return count <= 0 || item.getId().equals("air");
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(item.getName());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        // Sees only components set on this stack; the game's get falls back to the item's
        // defaults.
        return (T) components.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }
}
