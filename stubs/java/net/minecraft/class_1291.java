package net.minecraft;

/** Minecraft stand-in: StatusEffect (class_1291). */
public class class_1291 {
}
