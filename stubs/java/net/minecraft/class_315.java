package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Minecraft stand-in: GameOptions (class_315), the options and the key bindings of the game. */
public class class_315 {
    private static final class_304.class_11900 GAMEPLAY = class_304.class_11900.method_74698(class_2960.method_60654("gameplay"));
    private static final class_304.class_11900 MISC = class_304.class_11900.method_74698(class_2960.method_60654("misc"));

    private final class_7172<Integer> fov = new class_7172<>(70);
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);
    public final class_7172<Integer> maxFps = new class_7172<>(120);
    private class_5498 perspective = class_5498.FIRST_PERSON;

    public final class_304 attackKey = new class_304("key.attack", class_3675.class_307.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY);
    public final class_304 useKey = new class_304("key.use", class_3675.class_307.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
    public final class_304 inventoryKey = new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, GAMEPLAY);
    public final class_304 togglePerspectiveKey = new class_304("key.togglePerspective", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F5, MISC);
    public final class_304 screenshotKey = new class_304("key.screenshot", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F2, MISC);
    /**
     * allKeys holds just these five bindings, while the game's options list every key binding,
     * movement and hotbar keys among them.
     */
    public class_304[] allKeys = {attackKey, useKey, inventoryKey, togglePerspectiveKey, screenshotKey};

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_7172<Double> method_42495() {
        return mouseSensitivity;
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void setPerspective(class_5498 perspective) {
        this.perspective = perspective;
    }
}
