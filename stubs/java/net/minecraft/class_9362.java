package net.minecraft;

/** Minecraft stand-in: MaceItem (class_9362). */
public class class_9362 extends class_1792 {
    public class_9362(String id) {
        super(id);
    }
}
