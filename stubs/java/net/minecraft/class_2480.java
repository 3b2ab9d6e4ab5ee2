package net.minecraft;

/** Minecraft stand-in: ShulkerBoxBlock (class_2480); its colour is null for the undyed box. */
public class class_2480 extends class_2248 {
    private final class_1767 color;

    public class_2480(class_1767 color) {
        this.color = color;
    }

    public class_1767 method_10528() {
        return color;
    }
}
