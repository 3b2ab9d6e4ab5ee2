/*
 * Keeps the freelook state in static fields. start() records the player's yaw and pitch and copies
 * them into a separate camera yaw and pitch. updateCamera() moves only those camera values, and
 * stop() writes the recorded angles back onto the player.
 */
package org.telretix.velaris.client.feature;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * SnapLook（自由视角）：激活时保存玩家朝向，并单独维护相机的偏航与俯仰
 */
@Environment(EnvType.CLIENT)
public class SnapLook {
    private static boolean active = false;
    private static float savedYaw = 0.0f;
    private static float savedPitch = 0.0f;
    private static float cameraYaw = 0.0f;
    private static float cameraPitch = 0.0f;

    public static boolean isActive() {
        return active;
    }

    public static float getCameraYaw() {
        return cameraYaw;
    }

    public static float getCameraPitch() {
        return cameraPitch;
    }

    public static float getSavedYaw() {
        return savedYaw;
    }

    public static float getSavedPitch() {
        return savedPitch;
    }

    public static void start() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // The !active guard stops a second start from overwriting the saved angles with ones
        // changed during freelook.
        if (player != null && !active) {
            active = true;
            savedYaw = player.method_36454();
            savedPitch = player.method_36455();
            cameraYaw = savedYaw;
            cameraPitch = savedPitch;
        }
    }

    public static void stop() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player != null && active) {
            active = false;
            // 恢复玩家激活前的朝向
            player.method_36456(savedYaw);
            player.method_36457(savedPitch);
        }
    }

    public static void updateCamera(float dyaw, float dpitch) {
        if (!active) return;
        cameraYaw += dyaw;
        // Yaw has no bounds, but pitch is clamped to [-90, 90]; for example 85 plus a delta of 10
        // gives 90.
        cameraPitch = Math.clamp(cameraPitch + dpitch, -90.0f, 90.0f);
    }
}
