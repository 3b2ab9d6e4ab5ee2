package net.minecraft;

/** Minecraft stand-in: EquipmentSlot (class_1304), in the game's order. */
public enum class_1304 {
    MAINHAND,
    OFFHAND,
    field_6166, // FEET
    field_6172, // LEGS
    field_6174, // CHEST
    field_6169  // HEAD
}
