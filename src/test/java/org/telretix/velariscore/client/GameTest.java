/*
 * Shared harness for the mod's end-to-end tests. On its first call, join starts the game on a
 * daemon thread named "Render thread"; every call then loads a world file and resets the options
 * and all mod flags on the game thread. Tests send real input with Robot, or with xdotool for
 * Right Shift, and read results from client.lastFrame. Because the game runs on its own thread,
 * they poll through waitFor and frame. The client and robot are static and outlive each test, so
 * releaseInput lets go of every key and button a test may have left held.
 */
package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;

/**
 * Runs the game stand-in with the mod, as the README starts it, once for all tests, and drives it
 * with real input in its window. World files are written with ' for ".
 */
abstract class GameTest {
    static final int GREEN = 0xFF55FF55, YELLOW = 0xFFFFFF55, RED = 0xFFFF5555;
    static class_310 client;
    private static Robot robot;

    static void join(String world) throws Exception {
        Path file = Files.createTempFile("world", ".json");
        Files.writeString(file, world.replace('\'', '"'));
        // Only the first call starts the game; later calls reuse the running client and just load
        // the new world.
        if (client == null) {
            Thread game = new Thread(() -> {
                try {
                    Main.main(new String[]{file.toString()});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }, "Render thread");
            game.setDaemon(true);
            game.start();
            // Keys from Robot go to the focused window, so the harness waits for focus as well as
            // for the client.
            waitFor(() -> class_310.method_1551() != null && class_310.method_1551().windowFocused);
            client = class_310.method_1551();
            robot = new Robot();
        }
        onGameThread(() -> {
            client.joinWorld(file);
            // Resets the perspective, and sets FOV to 70, sensitivity to 0.5 and the frame cap to
            // 120, all of which tests change; zoom returning to 70 and SnapLook's 0.15 degrees a
            // pixel rely on these values.
            client.field_1690.setPerspective(class_5498.FIRST_PERSON);
            client.field_1690.method_41808().method_41748(70);
            client.field_1690.method_42495().method_41748(0.5);
            client.field_1690.maxFps.method_41748(120);
            // Every feature flag goes back on, undoing any test that switched one off.
            VelariscoreConfig.shulkerPreview = VelariscoreConfig.armorHud = VelariscoreConfig.lowHealthVignette = true;
            VelariscoreConfig.fpsPingDisplay = VelariscoreConfig.dynamicCrosshair = VelariscoreConfig.snapLook = true;
            VelariscoreConfig.fullBright = VelariscoreConfig.zoom = true;
        });
        frame();
    }

    interface GameTask {
        void run() throws Exception;
    }

    static void onGameThread(GameTask task) throws Exception {
        CompletableFuture<Void> done = new CompletableFuture<>();
        client.execute(() -> {
            try {
                task.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // Waits at most 5 seconds. A failure inside the task comes back wrapped in an
        // ExecutionException, and a game thread that never runs it gives a TimeoutException.
        done.get(5, TimeUnit.SECONDS);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds ahead. The condition is tested every 10 ms, and the assertion
        // fails only when a check happens after the deadline.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue(System.nanoTime() < deadline, "the game did not get there in time");
            Thread.sleep(10);
        }
    }

    /** A frame drawn after this call. */
    static BufferedImage frame() throws InterruptedException {
        // Two frame swaps are awaited because the first new frame may have been begun before this
        // call; the second one is drawn wholly after it.
        for (int i = 0; i < 2; i++) {
            BufferedImage last = client.lastFrame;
            waitFor(() -> client.lastFrame != last);
        }
        return client.lastFrame;
    }

    static int pixel(int x, int y) throws InterruptedException {
        return frame().getRGB(x, y);
    }

    /** How many pixels of the rectangle have exactly this colour. */
    static int count(BufferedImage image, int x1, int y1, int x2, int y2, int rgb) {
        int n = 0;
        // The bounds are half-open, so 317, 74, 537, 94 checks columns 317 to 536 and rows 74 to
        // 93, which is 220 by 20 pixels.
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                if (image.getRGB(x, y) == rgb) n++;
            }
        }
        return n;
    }

    static void key(int awtKey, boolean down) {
        if (down) robot.keyPress(awtKey);
        else robot.keyRelease(awtKey);
    }

    static void tap(int awtKey) {
        key(awtKey, true);
        key(awtKey, false);
    }

    /** Right Shift, which Robot cannot press. */
    static void rightShift(String action) throws Exception {
        // The action "key" presses and releases the key, while "keyup" only releases it; the call
        // blocks until xdotool exits.
        new ProcessBuilder("xdotool", action, "Shift_R").inheritIO().start().waitFor();
    }

    static void moveMouse(int x, int y) {
        // Robot takes screen coordinates, so the getX and getY of method_22683() are added to the
        // frame coordinates the tests pass.
        robot.mouseMove(client.method_22683().getX() + x, client.method_22683().getY() + y);
    }

    static void mouse(int button, boolean down) {
        // InputEvent.getMaskForButton numbers the left button 1 and the right button 3.
        if (down) robot.mousePress(InputEvent.getMaskForButton(button));
        else robot.mouseRelease(InputEvent.getMaskForButton(button));
    }

    static void click(int x, int y) {
        moveMouse(x, y);
        mouse(1, true);
        mouse(1, false);
    }

    @AfterEach
    void releaseInput() throws Exception {
        // With no robot the game never started, so there is nothing to release.
        if (robot == null) return;
        for (int key : new int[]{KeyEvent.VK_ALT, KeyEvent.VK_C}) key(key, false);
        mouse(1, false);
        mouse(3, false);
        rightShift("keyup");
        // Gives the game time to see the releases before the next test joins.
        Thread.sleep(200);
    }
}
