package net.minecraft;

/** Minecraft stand-in: PassiveEntity (class_1296). */
public abstract class class_1296 extends class_1309 {
}
