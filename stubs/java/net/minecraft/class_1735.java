package net.minecraft;

import java.util.List;

/** Minecraft stand-in: Slot (class_1735), one inventory slot at its place in a container screen. */
public class class_1735 {
    private final List<class_1799> inventory;
    private final int index;
    public final int x;
    public final int y;

    public class_1735(List<class_1799> inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.get(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }
}
