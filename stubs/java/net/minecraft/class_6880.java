package net.minecraft;

/** Minecraft stand-in: RegistryEntry (class_6880), a registered value. */
public final class class_6880<T> {
    private final T value;

    public class_6880(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }
}
