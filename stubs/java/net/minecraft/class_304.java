package net.minecraft;

/** Minecraft stand-in: KeyBinding (class_304), held state and press count of one key or mouse button. */
public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    /** Called by the game for each press and release of a key or button. */
    public void onInput(class_3675.class_307 type, int code, boolean down) {
        if (this.type != type || this.code != code) return;
        if (down) timesPressed++;
        pressed = down;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Minecraft stand-in: KeyBinding.Category (class_304$class_11900). */
    public record class_11900(class_2960 comp_4879) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
