package net.minecraft;

/** Minecraft stand-in: StatusEffects (class_1294). */
public final class class_1294 {
    private class_1294() {}

    /** NIGHT_VISION */
    public static final class_6880<class_1291> field_5925 = new class_6880<>();
}
