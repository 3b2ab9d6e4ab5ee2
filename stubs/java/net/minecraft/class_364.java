package net.minecraft;

/** Minecraft stand-in: Element (class_364), a part of a screen that is drawn and takes clicks. */
public interface class_364 {
    void render(class_332 context, int mouseX, int mouseY);

    /** True when the click was taken. */
    boolean mouseClicked(double mouseX, double mouseY, int button);
}
