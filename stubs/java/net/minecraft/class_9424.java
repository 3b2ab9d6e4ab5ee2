package net.minecraft;

/** Minecraft stand-in: ToolComponent (class_9424), the value type of DataComponentTypes.TOOL. */
public final class class_9424 {
}
