package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Minecraft stand-in: TextRenderer (class_327). Draws text with a system font; § codes set the
 * colour (keeping the given alpha) and bold, as in the game. Text whose alpha is 0 is not drawn.
 */
public class class_327 {
    private static final Font PLAIN = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final Font BOLD = PLAIN.deriveFont(Font.BOLD);
    private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private final Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    public int method_1727(String text) {
        return draw(measure, text, 0, 0, 0, false);
    }

    /** Draws the text with its top left at x, y and returns its width; a shadow is a quarter as bright. */
    int draw(Graphics2D g, String text, int x, int y, int color, boolean shadow) {
        int start = x;
        int rgb = color & 0xFFFFFF;
        boolean bold = false;
        for (int i = 0; i < text.length(); ) {
            int code = text.indexOf('§', i);
            String run = text.substring(i, code < 0 ? text.length() : code);
            g.setFont(bold ? BOLD : PLAIN);
            if ((color >>> 24) != 0) {
                g.setColor(new Color((color & 0xFF000000) | (shadow ? (rgb & 0xFCFCFC) >> 2 : rgb), true));
                g.drawString(run, x, y + 8);
            }
            x += g.getFontMetrics().stringWidth(run);
            if (code < 0 || code + 1 >= text.length()) break;
            char format = Character.toLowerCase(text.charAt(code + 1));
            int colorCode = "0123456789abcdef".indexOf(format);
            if (colorCode >= 0) {
                rgb = COLORS[colorCode];
                bold = false;
            } else if (format == 'l') {
                bold = true;
            } else if (format == 'r') {
                rgb = color & 0xFFFFFF;
                bold = false;
            }
            i = code + 2;
        }
        return x - start;
    }
}
