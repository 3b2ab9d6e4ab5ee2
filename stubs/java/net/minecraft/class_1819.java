package net.minecraft;

/** Minecraft stand-in: ShieldItem (class_1819). */
public class class_1819 extends class_1792 {
    public class_1819(String id) {
        super(id);
    }

    @Override
    public boolean isUsable() {
        return true;
    }
}
