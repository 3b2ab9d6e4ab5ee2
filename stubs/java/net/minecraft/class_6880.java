package net.minecraft;

/** Minecraft stand-in: RegistryEntry (class_6880), a registered value; the stand-in uses it only as a key. */
public final class class_6880<T> {
}
