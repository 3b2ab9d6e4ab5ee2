package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Minecraft stand-in: DrawContext (class_332), a plain software renderer into an image the size of
 * the scaled window. Colours are ARGB and blend by their alpha. An item is drawn as a square in a
 * colour of its own with its initial.
 */
public class class_332 {
    private final Graphics2D g;

    public class_332(BufferedImage image) {
        this.g = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** A vertical gradient from colorTop to colorBottom. */
    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        if (y2 <= y1 || x2 <= x1) return;
        g.setPaint(new GradientPaint(0, y1, new Color(colorTop, true), 0, y2, new Color(colorBottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_1727(text.getString()) / 2, y, color, true);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (shadow) textRenderer.draw(g, text, x + 1, y + 1, color, true);
        textRenderer.draw(g, text, x, y, color, false);
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        String id = stack.method_7909().getId();
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | (id.hashCode() * 0x9E3779B1 >>> 8));
        class_327 textRenderer = class_310.method_1551().field_1772;
        method_51433(textRenderer, id.substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFF000000, false);
    }

    /** The stack's count at its bottom right, when more than one. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.method_7960() || stack.getCount() == 1) return;
        String count = String.valueOf(stack.getCount());
        method_51433(textRenderer, count, x + 17 - textRenderer.method_1727(count), y + 9, 0xFFFFFFFF, true);
    }
}
