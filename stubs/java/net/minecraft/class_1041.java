package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.system.MemoryUtil;

/**
 * Minecraft stand-in: Window (class_1041), a real GLFW window of the game's default size with no
 * graphics context. The game is drawn at GUI scale 1, so the scaled size is the window's size.
 */
public class class_1041 {
    private final long handle;
    private final int width = 854;
    private final int height = 480;
    private final double scaleFactor = 1;
    private volatile int x;
    private volatile int y;

    public class_1041(String title) {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display (set DISPLAY, e.g. under Xvfb)");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(width, height, title, MemoryUtil.NULL, MemoryUtil.NULL);
        if (handle == MemoryUtil.NULL) throw new IllegalStateException("GLFW could not open the window");
        GLFW.glfwSetWindowPosCallback(handle, (window, newX, newY) -> {
            x = newX;
            y = newY;
        });
    }

    public long method_4490() {
        return handle;
    }

    public int method_4486() {
        return (int) Math.ceil(width / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil(height / scaleFactor);
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    /** The window's position on the screen. */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
