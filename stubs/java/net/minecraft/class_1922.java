package net.minecraft;

/** Minecraft stand-in: BlockView (class_1922), the world as the camera sees it. */
public interface class_1922 {
}
