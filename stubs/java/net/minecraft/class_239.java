package net.minecraft;

/** Minecraft stand-in: HitResult (class_239), what the crosshair points at. */
public abstract class class_239 {
    private final class_240 type;

    protected class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    /** Minecraft stand-in: HitResult.Type (class_239$class_240). */
    public enum class_240 {
        MISS,
        field_1332, // BLOCK
        field_1331  // ENTITY
    }
}
