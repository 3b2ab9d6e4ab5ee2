package net.minecraft;

/** Minecraft stand-in: InputUtil (class_3675); class_307 is the kind of input a key binding listens to. */
public class class_3675 {
    public enum class_307 {
        field_1668, // KEYSYM: a keyboard key by its GLFW key code
        MOUSE
    }
}
