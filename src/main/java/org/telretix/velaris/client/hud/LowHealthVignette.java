/*
 * Draws pulsing dark-red bands along all four screen edges when health is 8 or less. The pulse
 * speeds up and its peak opacity rises as health drops. The phase lives in pulseTimer, which moves
 * forward on each render call and goes back to zero once health is above the threshold.
 */
package org.telretix.velaris.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class LowHealthVignette {
    private static float pulseTimer = 0.0f;
    private static final float PULSE_SPEED = 0.05f;
    private static final int LOW_HEALTH_THRESHOLD = 8;

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_1657 player = client.field_1724;
        float health = player.method_6032();

        if (health > LOW_HEALTH_THRESHOLD) {
            // Resetting the phase makes each new low-health spell start from sin(0), that is at
            // half of the peak opacity.
            pulseTimer = 0.0f;
            return;
        }

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();

        // 计算低血量脉冲
        float healthPercent = health / LOW_HEALTH_THRESHOLD;
        // 血量越低，跳动频率和透明度越大
        float speedMultiplier = 1.0f + (1.0f - healthPercent) * 3.0f;
        // At health 4, healthPercent is 0.5, so each call adds 0.05 × 2.5 = 0.125 to the phase.
        // The peak alpha is 0.55, which gives at most 140 out of 255.
        pulseTimer += PULSE_SPEED * speedMultiplier;

        float pulse = (float) (Math.sin(pulseTimer) * 0.5 + 0.5);
        float maxAlpha = 0.3f + (1.0f - healthPercent) * 0.5f; // 最高 0.8
        float alpha = pulse * maxAlpha;

        int a = (int) (alpha * 255);
        // The bands fade from this colour to the same dark red with zero alpha. The top and bottom
        // bands also use a quarter of the width as their height.
        int color = (a << 24) | 0x8B0000; // a & Dark Red

        // 侧边渐变
        int edgeSize = sw / 4;

        // 左边
        drawGradientH(context, 0, 0, edgeSize, sh, color, 0x008B0000);
        // 右边
        drawGradientH(context, sw - edgeSize, 0, sw, sh, 0x008B0000, color);
        // 上边
        drawGradientV(context, 0, 0, sw, edgeSize, color, 0x008B0000);
        // 下边
        drawGradientV(context, 0, sh - edgeSize, sw, sh, 0x008B0000, color);
    }

    /**
     * Each column's four 8-bit channels are weighted by its distance from the two ends. For
     * example, with a 100-pixel band, a left alpha of 140 and a right alpha of 0, column 50 gets
     * 140 × 50 / 100 = 70. When x2 equals x1 the loop does not run, so the division never sees
     * zero.
     */
    private static void drawGradientH(class_332 context, int x1, int y1, int x2, int y2, int colorLeft, int colorRight) {
        // The gradient fill runs top to bottom, so this fills one column at a time, each channel
        // weighted by the column's distance from the two ends.
        for (int x = x1; x < x2; x++) {
            int color = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                // The unsigned shift keeps the top (alpha) byte from being sign-extended before it
                // is masked.
                color |= ((colorLeft >>> shift & 0xFF) * (x2 - x) + (colorRight >>> shift & 0xFF) * (x - x1)) / (x2 - x1) << shift;
            }
            context.method_25294(x, y1, x + 1, y2, color);
        }
    }

    private static void drawGradientV(class_332 context, int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        context.method_25296(x1, y1, x2, y2, colorTop, colorBottom);
    }
}
