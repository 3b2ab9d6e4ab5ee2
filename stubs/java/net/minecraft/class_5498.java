package net.minecraft;

/** Minecraft stand-in: Perspective (class_5498), cycled by F5. */
public enum class_5498 {
    FIRST_PERSON,
    THIRD_PERSON_BACK,
    THIRD_PERSON_FRONT;

    public boolean method_31034() {
        return this == FIRST_PERSON;
    }

    public class_5498 next() {
        return values()[(ordinal() + 1) % values().length];
    }
}
