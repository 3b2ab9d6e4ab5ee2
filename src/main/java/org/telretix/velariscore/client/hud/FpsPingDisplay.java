/*
 * Draws a translucent box at the top right holding a smoothed frame rate and the ping from
 * PingTracker. Each value is coloured green, yellow or red by fixed thresholds, and the box is
 * sized to the wider of the two lines.
 */
package org.telretix.velariscore.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.telretix.velariscore.client.net.PingTracker;

@Environment(EnvType.CLIENT)
public class FpsPingDisplay {

    /**
     * Kept across calls and never reset, so the shown rate lags behind real changes and starts
     * from 0.
     */
    private static float smoothFps = 0;

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        int sw = client.method_22683().method_4486();

        // Smooth FPS
        int currentFps = client.method_47599();
        // Each call moves a tenth of the way toward the current value, shown rounded. From 0 at a
        // steady 144 it reads 14, then 27, then 38.
        smoothFps = (smoothFps * 9 + currentFps) / 10;
        int shownFps = Math.round(smoothFps);
        int ping = PingTracker.getPing();

        // Color coding
        int fpsColor;
        // 120 or more is green, 60 to 119 is yellow, and below 60 is red.
        if (shownFps >= 120) fpsColor = 0xFF55FF55;
        else if (shownFps >= 60) fpsColor = 0xFFFFFF55;
        else fpsColor = 0xFFFF5555;

        int pingColor;
        // Under 50 is green, 50 to 99 is yellow, and 100 or more is red.
        if (ping < 50) pingColor = 0xFF55FF55;
        else if (ping < 100) pingColor = 0xFFFFFF55;
        else pingColor = 0xFFFF5555;

        // Format lines
        String fpsText = "[ " + shownFps + " FPS ]";
        String pingText = "[ " + ping + " MS ]";

        // Using the wider line lets both lines share one left x. With sw 427 and a width of 50, x
        // is 371.
        int textWidth = Math.max(client.field_1772.method_1727(fpsText), client.field_1772.method_1727(pingText));

        int x = sw - textWidth - 6;
        int yFps = 4;
        int yPing = 16;

        // Dark background box
        int bgPad = 3;
        // The box spans y 1 to 27 and reaches 4 px past the text on each side. It is drawn before
        // the text so the text lands on top.
        context.method_25294(x - bgPad - 1, yFps - bgPad, x + textWidth + bgPad + 1, yPing + 8 + bgPad, 0x80000000);

        // Draw text with shadow
        context.method_51433(client.field_1772, fpsText, x, yFps, fpsColor, true);
        context.method_51433(client.field_1772, pingText, x, yPing, pingColor, true);
    }
}
