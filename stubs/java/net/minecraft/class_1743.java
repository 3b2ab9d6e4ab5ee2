package net.minecraft;

/** Minecraft stand-in: AxeItem (class_1743). */
public class class_1743 extends class_1792 {
    public class_1743(String id) {
        super(id);
    }
}
