package net.minecraft;

/** Minecraft stand-in: ComponentType (class_9331), the key of one kind of data on an item stack. */
public final class class_9331<T> {
}
