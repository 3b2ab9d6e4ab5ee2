package net.minecraft;

/** Minecraft stand-in: RenderTickCounter (class_9779), how far the frame is into the current tick. */
@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
