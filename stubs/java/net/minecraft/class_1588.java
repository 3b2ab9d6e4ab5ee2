package net.minecraft;

/** Minecraft stand-in: HostileEntity (class_1588). */
public abstract class class_1588 extends class_1309 {
}
