package net.minecraft;

/** Minecraft stand-in: ClientPlayerEntity (class_746), the local player. */
public class class_746 extends class_1657 {
}
