package net.minecraft;

import java.util.UUID;

/** Minecraft stand-in: Entity (class_1297), with its id and the direction it looks in. */
public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private float yaw;
    private float pitch;

    public UUID method_5667() {
        return uuid;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** Turns by a mouse movement, as the game does: 0.15 degrees per unit, pitch kept within -90 to 90. */
    public void changeLookDirection(double dx, double dy) {
        yaw += (float) (dx * 0.15);
        pitch = Math.clamp(pitch + (float) (dy * 0.15), -90f, 90f);
    }
}
