package net.minecraft;

/** Minecraft stand-in: Camera (class_4184), turned each frame to the entity it follows. */
public class class_4184 {
    private float yaw;
    private float pitch;

    /**
     * Only sets the angles; the game's camera is also placed using thirdPerson and tickDelta.
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        float entityPitch = focusedEntity.method_36455();
        method_19325(focusedEntity.method_36454() + (inverseView ? 180 : 0), inverseView ? -entityPitch : entityPitch);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }
}
