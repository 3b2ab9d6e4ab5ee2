package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Minecraft stand-in: Item (class_1792), known by its id; its name is the id in words. */
public class class_1792 {
    private final String id;

    public class_1792(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** "red_shulker_box" is named "Red Shulker Box". */
    public String getName() {
        return Arrays.stream(id.split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
    }

    /** Whether holding the use key uses it up over time, as a bow is drawn or a shield raised. */
    public boolean isUsable() {
        return false;
    }
}
