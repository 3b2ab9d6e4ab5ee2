/*
 * Draws a four-arm crosshair with a centre pixel, in place of the vanilla one. The gap between the
 * arms narrows as a bow is charged, and the colour marks a recent hit, a living target or a held
 * bow. Two statics carry state: a flash timer that onHit sets and each render call decays, and a
 * target flag that render recomputes before getColor reads it. Drawing is skipped without a player
 * and world, while a screen is open, or when the method_31034 check fails.
 */
package org.telretix.velariscore.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1819;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public class DynamicCrosshair {
    /**
     * Ranges from 0 to 1. After onHit it loses 0.08 per render call, so it reaches 0 on the 13th
     * call (1 - 12*0.08 = 0.04, then clamped to 0). The length of the flash is therefore counted
     * in frames.
     */
    private static float hitFlashTimer = 0;
    /**
     * Reset to false and recomputed on every render before getColor reads it, so it only reflects
     * the current frame.
     */
    private static boolean aimingAtEntity = false;

    /**
     * Always sets the timer back to full, so calls that come close together extend the flash
     * rather than stacking it.
     */
    public static void onHit() {
        hitFlashTimer = 1.0f;
    }

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (!client.field_1690.method_31044().method_31034()) return;

        // Don't render if a GUI is open
        if (client.field_1755 != null) return;

        // Update hit flash
        if (hitFlashTimer > 0) hitFlashTimer = Math.max(0, hitFlashTimer - 0.08f);

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();
        // Gives the pixel column and row of the centre dot. For widths 427 and 428 both give cx
        // 213.
        int cx = (sw - 1) / 2;
        int cy = (sh - 1) / 2;

        // Check whether the crosshair target is a living entity
        class_239 hit = client.field_1765;
        aimingAtEntity = false;
        // The cast to class_3966 only happens after method_17783 matches field_1331, so it is
        // guarded.
        if (hit != null && hit.method_17783() == class_239.class_240.field_1331) {
            if (((class_3966) hit).method_17782() instanceof class_1309) aimingAtEntity = true;
        }

        // Compute bow-based spread
        int gap = getGap(client);
        int color = getColor(client);

        // Draw 4-line crosshair at computed gap
        drawThinCrosshair(context, cx, cy, 5, gap, color);

    }

    /**
     * While a bow is in either hand and method_6115 is true, the gap is max(1, 7 - charge/3) using
     * integer division. A charge of 0 gives 7, 9 gives 4, and 18 or more gives 1. Otherwise the
     * gap is 2.
     */
    private static int getGap(class_310 client) {
        // Check if holding a bow and drawing it
        boolean holdingBow = client.field_1724.method_6047().method_7909() instanceof class_1753
                          || client.field_1724.method_6079().method_7909() instanceof class_1753;
        if (holdingBow && client.field_1724.method_6115()) {
            int charge = client.field_1724.method_6048();
            return Math.max(1, 7 - charge / 3); // less charge = more spread
        }
        return 2; // default gap
    }

    /**
     * Checks run in priority order: flash, living target, bow. Both the shield case and the
     * fallback return white.
     */
    private static int getColor(class_310 client) {
        // Hit flash takes priority – white bloom
        if (hitFlashTimer > 0) return 0xFFFFFFFF;
        // Aiming at entity – red
        if (aimingAtEntity) return 0xFFFF3333;

        boolean holdingBow = client.field_1724.method_6047().method_7909() instanceof class_1753
                          || client.field_1724.method_6079().method_7909() instanceof class_1753;
        if (holdingBow) return 0xFF00AAFF; // blue hint when holding a bow

        boolean holdingShield = client.field_1724.method_6047().method_7909() instanceof class_1819
                              || client.field_1724.method_6079().method_7909() instanceof class_1819;
        if (holdingShield) return 0xFFFFFFFF; // white

        return 0xFFFFFFFF;
    }

    /**
     * Each arm is size pixels long and starts gap pixels away from the 1 px centre. Right and
     * bottom arms start at +gap+1 so the cross stays symmetric. With cx 100, size 5, gap 2, the
     * left arm covers x 93 to 97 and the right arm covers 103 to 107.
     */
    private static void drawThinCrosshair(class_332 context, int cx, int cy, int size, int gap, int color) {
        // left
        context.method_25294(cx - size - gap, cy, cx - gap, cy + 1, color);
        // right
        context.method_25294(cx + gap + 1, cy, cx + size + gap + 1, cy + 1, color);
        // top
        context.method_25294(cx, cy - size - gap, cx + 1, cy - gap, color);
        // bottom
        context.method_25294(cx, cy + gap + 1, cx + 1, cy + size + gap + 1, color);

        // Subtle dark shadow for contrast
        int shadow = 0x50000000;
        // The shadows are shifted 1 px right and down, so they fall beside the arms instead of
        // over them.
        context.method_25294(cx - size - gap + 1, cy + 1, cx - gap + 1, cy + 2, shadow);
        context.method_25294(cx + gap + 2, cy + 1, cx + size + gap + 2, cy + 2, shadow);
        context.method_25294(cx + 1, cy - size - gap + 1, cx + 2, cy - gap, shadow);
        context.method_25294(cx + 1, cy + gap + 2, cx + 2, cy + size + gap + 2, shadow);

        // Center dot
        context.method_25294(cx, cy, cx + 1, cy + 1, color);
    }

    /**
     * Interpolates each channel linearly and forces alpha to opaque. t=0 gives A and t=1 gives B.
     * Blending 0xFFFFFFFF with 0xFFFF3333 at 0.5 gives green 255 + (51-255)*0.5 = 153, which is
     * 0xFFFF9999.
     */
    private static int blendColor(int colorA, int colorB, float t) {
        int ar = (colorA >> 16) & 0xFF, ag = (colorA >> 8) & 0xFF, ab = colorA & 0xFF;
        int br = (colorB >> 16) & 0xFF, bg = (colorB >> 8) & 0xFF, bb = colorB & 0xFF;
        int r = (int)(ar + (br - ar) * t);
        int g = (int)(ag + (bg - ag) * t);
        int b = (int)(ab + (bb - ab) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
