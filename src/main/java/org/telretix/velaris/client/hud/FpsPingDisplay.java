/*
 * Draws a right-aligned two-line box in the top-right corner showing the current FPS and the
 * round-trip time from the local player's list entry. Each line is coloured by its own threshold.
 */
package org.telretix.velaris.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;

@Environment(EnvType.CLIENT)
public class FpsPingDisplay {
    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        int sw = client.method_22683().method_4486();
        
        // 获取 FPS
        int fps = client.method_47599();
        
        // 获取 Ping
        int ping = 0;
        class_634 handler = client.method_1562();
        if (handler != null && client.field_1724 != null) {
            class_640 entry = handler.method_2871(client.field_1724.method_5667());
            if (entry != null) {
                ping = entry.method_2959();
            }
        }

        int fpsColor;
        // Over 60 FPS is green, 31 to 60 is yellow, and 30 or less is red. Ping below 50 is green,
        // below 100 is yellow, and 100 or more is red.
        if (fps > 60) {
            fpsColor = 0xFF55FF55;
        } else if (fps > 30) {
            fpsColor = 0xFFFFFF55;
        } else {
            fpsColor = 0xFFFF5555;
        }

        int pingColor;
        if (ping < 50) {
            pingColor = 0xFF55FF55;
        } else if (ping < 100) {
            pingColor = 0xFFFFFF55;
        } else {
            pingColor = 0xFFFF5555;
        }

        String fpsText = "[ " + fps + " FPS]";
        String pingText = "[ " + ping + " MS]";

        // 绘制到右上角
        int textWidth = Math.max(client.field_1772.method_1727(fpsText), client.field_1772.method_1727(pingText));
        // Both lines share the width of the wider text, so they line up on the left and stay 4
        // pixels from the right edge.
        int x = sw - textWidth - 4;
        int yFps = 4;
        int yPing = 14;

        // 添加黑色背景以提高对比度
        context.method_25294(x - 3, yFps - 2, x + textWidth + 3, yPing + 10, 0x80000000);
        context.method_51433(client.field_1772, fpsText, x, yFps, fpsColor, true);
        context.method_51433(client.field_1772, pingText, x, yPing, pingColor, true);
    }
}
