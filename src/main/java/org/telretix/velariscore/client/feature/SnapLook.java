/*
 * Keeps a separate camera orientation while active: start saves the player's two angles and seeds
 * the camera copies from them, updateCamera accumulates deltas into the copies only, and stop
 * writes the saved angles back to the player. All state is static, and the getters expose it to
 * other code.
 */
package org.telretix.velariscore.client.feature;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class SnapLook {

    private static boolean active = false;
    private static float savedYaw = 0f;
    private static float savedPitch = 0f;
    private static float cameraYaw = 0f;
    private static float cameraPitch = 0f;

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
        // A second start while active returns early, so the saved angles are never overwritten by
        // a later orientation.
        if (player == null || active) return;

        active = true;
        savedYaw = player.method_36454();
        savedPitch = player.method_36455();
        cameraYaw = savedYaw;
        cameraPitch = savedPitch;
    }

    public static void stop() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // With no player, stop leaves active set, so a later stop can still restore the angles.
        if (player == null || !active) return;

        active = false;
        player.method_36456(savedYaw);
        player.method_36457(savedPitch);
    }

    public static void updateCamera(float dyaw, float dpitch) {
        if (!active) return;

        cameraYaw += dyaw;
        // Yaw is left unbounded while pitch is clamped to [-90, 90]; for example, a pitch of 80
        // plus a delta of 15 gives 90.
        cameraPitch = Math.clamp(cameraPitch + dpitch, -90f, 90f);
    }
}
