package net.minecraft;

/** Minecraft stand-in: ClientWorld (class_638), the joined world; here only whether it is night. */
public class class_638 implements class_1922 {
    public final boolean night;

    public class_638(boolean night) {
        this.night = night;
    }
}
