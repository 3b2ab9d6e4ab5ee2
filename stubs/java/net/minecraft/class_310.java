package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.lwjgl.glfw.GLFW;

/**
 * Minecraft stand-in: MinecraftClient (class_310), the game client. It takes input from the GLFW
 * window, joins the world read from a world file, runs 20 ticks a second and draws frames up to
 * the frame limit: the world view, the in-game HUD, then the open screen.
 */
public class class_310 {
    private static final long TICK_NANOS = 50_000_000L;
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_312 mouse = new class_312(this);
    public final class_4184 camera = new class_4184();
    private final class_329 inGameHud = new class_329(this);
    private final class_1041 window;
    private class_634 networkHandler;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public volatile boolean windowFocused;
    /** The last frame drawn, which F2 saves. */
    public volatile BufferedImage lastFrame;
    private int currentFps;
    private int frames;
    private long fpsSecondStart;

    public class_310() {
        instance = this;
        window = new class_1041("Minecraft 1.21.10 (stand-in)");
        long handle = window.method_4490();
        GLFW.glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> onKey(key, action));
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> onMouseButton(button, action));
        GLFW.glfwSetCursorPosCallback(handle, (w, x, y) -> mouse.onCursorPos(x, y));
        GLFW.glfwSetWindowFocusCallback(handle, (w, focused) -> windowFocused = focused);
        GLFW.glfwShowWindow(handle);
        GLFW.glfwFocusWindow(handle);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public int method_47599() {
        return currentFps;
    }

    /** Runs the task on the game's thread before the next tick. */
    public void execute(Runnable task) {
        // Always queues; the game's execute runs the task at once when called on its own thread
        // with nothing queued.
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        // Drops the old screen without calling its removed(), which the game's setScreen does;
        // null only clears the screen, where the game may open the title or death screen instead.
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** Attacks what the crosshair points at; true when that is an entity. */
    private boolean method_1536() {
        // Only tests the target and attacks nothing; the game's doAttack attacks the entity or
        // starts breaking the block.
        return field_1765 != null && field_1765.method_17783() == class_239.class_240.field_1331;
    }

    private void onKey(int key, int action) {
        if (action == GLFW.GLFW_REPEAT) return;
        if (action == GLFW.GLFW_PRESS && key == GLFW.GLFW_KEY_ESCAPE && field_1755 != null) {
            method_1507(null);
            return;
        }
        for (class_304 binding : field_1690.allKeys) binding.onInput(class_3675.class_307.field_1668, key, action == GLFW.GLFW_PRESS);
    }

    private void onMouseButton(int button, int action) {
        if (field_1755 != null && action == GLFW.GLFW_PRESS) {
            field_1755.mouseClicked(mouse.getX() / window.getScaleFactor(), mouse.getY() / window.getScaleFactor(), button);
            return;
        }
        for (class_304 binding : field_1690.allKeys) binding.onInput(class_3675.class_307.MOUSE, button, action == GLFW.GLFW_PRESS);
    }

    /** Runs the game until its window is closed. */
    public void run() {
        long handle = window.method_4490();
        long nextTick = System.nanoTime() + TICK_NANOS;
        fpsSecondStart = System.nanoTime();
        while (!GLFW.glfwWindowShouldClose(handle)) {
            long frameStart = System.nanoTime();
            GLFW.glfwPollEvents();
            for (Runnable task; (task = tasks.poll()) != null; ) task.run();
            for (int i = 0; frameStart >= nextTick && i < 10; i++) {
                tick();
                nextTick += TICK_NANOS;
            }
            if (frameStart >= nextTick) nextTick = frameStart + TICK_NANOS;
            render(1 - (nextTick - frameStart) / (float) TICK_NANOS);
            // The slider's top value caps the frame rate here too, while in the game it means
            // unlimited.
            long frameEnd = frameStart + 1_000_000_000L / field_1690.maxFps.method_41753();
            for (long now; (now = System.nanoTime()) < frameEnd; ) LockSupport.parkNanos(frameEnd - now);
        }
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }

    private void tick() {
        class_315 options = field_1690;
        while (options.attackKey.method_1436()) {
            if (field_1755 == null) method_1536();
        }
        while (options.inventoryKey.method_1436()) {
            if (field_1755 == null && field_1724 != null) method_1507(new class_465(field_1724));
        }
        while (options.togglePerspectiveKey.method_1436()) {
            if (field_1755 == null) options.setPerspective(options.method_31044().next());
        }
        while (options.screenshotKey.method_1436()) saveScreenshot();
        if (field_1724 != null && (field_1755 == null || !field_1755.method_25421())) {
            field_1724.tick(options.useKey.method_1434() && field_1755 == null);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void render(float tickProgress) {
        mouse.tick();
        BufferedImage image = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_RGB);
        class_332 context = new class_332(image);
        if (field_1724 != null) {
            class_5498 perspective = field_1690.method_31044();
            camera.method_19321(field_1687, field_1724, !perspective.method_31034(), perspective == class_5498.THIRD_PERSON_FRONT, tickProgress);
            renderWorld(context, image.getWidth(), image.getHeight());
            inGameHud.render(context, ignoreFreeze -> tickProgress);
        }
        if (field_1755 != null) {
            double scale = window.getScaleFactor();
            field_1755.method_25394(context, (int) (mouse.getX() / scale), (int) (mouse.getY() / scale), tickProgress);
        }
        lastFrame = image;
        frames++;
        if (System.nanoTime() - fpsSecondStart >= 1_000_000_000L) {
            currentFps = frames;
            frames = 0;
            fpsSecondStart = System.nanoTime();
        }
    }

    /**
     * The plain world view: sky over ground, split at the horizon that the camera's pitch and the
     * field of view place, and a mark for each compass point placed by the camera's yaw. Night is
     * dark unless the player has night vision.
     */
    private void renderWorld(class_332 context, int width, int height) {
        boolean dark = field_1687.night && !field_1724.method_6059(class_1294.field_5925);
        double tanHalfFov = Math.tan(Math.toRadians(field_1690.method_41808().method_41753()) / 2);
        double pitch = Math.toRadians(Math.clamp(camera.getPitch(), -89.9f, 89.9f));
        int horizon = (int) Math.clamp(height / 2.0 - height / 2.0 * Math.tan(pitch) / tanHalfFov, -1, height + 1);
        context.method_25294(0, 0, width, horizon, dark ? 0xFF0B1026 : 0xFF78A7FF);
        context.method_25294(0, horizon, width, height, dark ? 0xFF14200E : 0xFF5B8C3A);
        String[] points = {"S", "W", "N", "E"};
        int markColor = dark ? 0xFF505050 : 0xFFFFFFFF;
        for (int i = 0; i < 4; i++) {
            double offset = ((i * 90 - camera.getYaw()) % 360 + 540) % 360 - 180;
            if (Math.abs(offset) >= 89) continue;
            int x = (int) (width / 2.0 + width / 2.0 * Math.tan(Math.toRadians(offset)) / (tanHalfFov * width / height));
            context.method_25294(x, horizon - 12, x + 1, horizon + 12, markColor);
            context.method_51433(field_1772, points[i], x - 3, horizon - 24, markColor, false);
        }
    }

    private void saveScreenshot() {
        if (lastFrame == null) return;
        try {
            Path folder = Files.createDirectories(Path.of("screenshots"));
            String name = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss"));
            Path file = folder.resolve(name + ".png");
            // The first clash gets _1 here, while the game's screenshot recorder numbers it _2.
            for (int i = 1; Files.exists(file); i++) file = folder.resolve(name + "_" + i + ".png");
            ImageIO.write(lastFrame, "png", file.toFile());
            System.out.println("Saved screenshot as " + file);
        } catch (IOException e) {
            System.err.println("Couldn't save screenshot: " + e);
        }
    }

    /**
     * Joins the world that the file describes (see the README): the local player, what the
     * crosshair targets, the player list latency, and whether it is night.
     */
    public void joinWorld(Path worldFile) throws IOException {
        JsonObject world = JsonParser.parseString(Files.readString(worldFile)).getAsJsonObject();
        JsonObject data = world.has("player") ? world.getAsJsonObject("player") : new JsonObject();
        class_746 player = new class_746();
        player.setHealth(data.has("health") ? data.get("health").getAsFloat() : 20);
        player.method_36456(data.has("yaw") ? data.get("yaw").getAsFloat() : 0);
        player.method_36457(data.has("pitch") ? data.get("pitch").getAsFloat() : 0);
        JsonObject armor = data.has("armor") ? data.getAsJsonObject("armor") : new JsonObject();
        player.equipStack(class_1304.field_6169, stack(armor.get("head")));
        player.equipStack(class_1304.field_6174, stack(armor.get("chest")));
        player.equipStack(class_1304.field_6172, stack(armor.get("legs")));
        player.equipStack(class_1304.field_6166, stack(armor.get("feet")));
        if (data.has("inventory")) {
            JsonArray inventory = data.getAsJsonArray("inventory");
            for (int i = 0; i < inventory.size(); i++) player.inventory.set(i, stack(inventory.get(i)));
        }
        if (data.has("mainHand")) player.inventory.set(0, stack(data.get("mainHand")));
        player.equipStack(class_1304.OFFHAND, stack(data.get("offHand")));
        networkHandler = new class_634();
        if (world.has("latency")) networkHandler.addPlayer(player.method_5667(), new class_640(world.get("latency").getAsInt()));
        field_1765 = target(world.has("target") ? world.get("target").getAsString() : "none");
        field_1687 = new class_638(world.has("night") && world.get("night").getAsBoolean());
        field_1724 = player;
        method_1507(null);
    }

    private static class_239 target(String kind) {
        return switch (kind) {
            case "none" -> new class_239(class_239.class_240.MISS) {};
            case "block" -> new class_239(class_239.class_240.field_1332) {};
            case "player" -> new class_3966(new class_1657() {});
            case "hostile" -> new class_3966(new class_1588() {});
            case "passive" -> new class_3966(new class_1296() {});
            case "living" -> new class_3966(new class_1309() {});
            case "entity" -> new class_3966(new class_1297() {});
            default -> throw new IllegalArgumentException("Unknown target " + kind);
        };
    }

    /** An item id, or {"id", "count", "contents": [items]}; contents make a container item. */
    private static class_1799 stack(JsonElement json) {
        if (json == null || json.isJsonNull()) return class_1799.EMPTY;
        JsonObject data = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String id = json.isJsonObject() ? data.get("id").getAsString() : json.getAsString();
        class_1799 stack = new class_1799(item(id), data.has("count") ? data.get("count").getAsInt() : 1);
        if (data.has("contents")) {
            List<class_1799> contents = new ArrayList<>();
            for (JsonElement content : data.getAsJsonArray("contents")) contents.add(stack(content));
            stack.set(class_9334.field_49622, new class_9288(contents));
        }
        return stack;
    }

    private static class_1792 item(String id) {
        if (id.equals("bow")) return new class_1753(id);
        if (id.equals("shield")) return new class_1819(id);
        if (id.equals("mace")) return new class_9362(id);
        if (id.endsWith("_axe")) return new class_1743(id);
        if (id.equals("shulker_box")) return new class_1747(id, new class_2480(null));
        if (id.endsWith("_shulker_box")) {
            return new class_1747(id, new class_2480(class_1767.byId(id.substring(0, id.length() - "_shulker_box".length()))));
        }
        return new class_1792(id);
    }
}
