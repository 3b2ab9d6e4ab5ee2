package net.minecraft;

/** Minecraft stand-in: EntityHitResult (class_3966). */
public class class_3966 extends class_239 {
    private final class_1297 entity;

    /**
     * Keeps no hit position, unlike the game's.
     */
    public class_3966(class_1297 entity) {
        super(class_240.field_1331);
        this.entity = entity;
    }

    public class_1297 method_17782() {
        return entity;
    }
}
