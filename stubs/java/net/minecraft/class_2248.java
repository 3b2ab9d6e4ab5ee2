package net.minecraft;

/** Minecraft stand-in: Block (class_2248). */
public class class_2248 {
}
