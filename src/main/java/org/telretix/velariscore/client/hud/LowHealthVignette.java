package org.telretix.velariscore.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class LowHealthVignette {

    /**
     * The sine phase is reset whenever health rises above the threshold. Each low-health spell
     * then starts at half strength (sin 0 = 0, giving 0.5).
     */
    private static float pulse = 0;
    private static final float SPEED = 0.04f;
    private static final int LOW_HEALTH = 8; // trigger at 4 hearts

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        class_1657 player = client.field_1724;
        if (player.method_6032() > LOW_HEALTH) {
            // Reset the pulse when health is back
            pulse = 0;
            return;
        }

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();

        // This is 1 at the threshold and 0 at zero health. The phase step grows from 0.04 to 0.12
        // as it falls.
        float healthPercent = player.method_6032() / LOW_HEALTH;
        // Urgency increases as health drops (pulse gets faster)
        pulse += SPEED * (1.0f + (1.0f - healthPercent) * 2.0f);
        float pulseStrength = (float)(Math.sin(pulse) * 0.5 + 0.5);

        // Red vignette, stronger at lower health, pulsing
        float alpha = (0.05f + (1.0f - healthPercent) * 0.08f) * pulseStrength;
        int alphaByte = (int)(alpha * 255);
        // The pulsing alpha goes in the top byte over a fixed dark red.
        int red = (alphaByte << 24) | 0x8B0000;
        int clear = 0x00000000;
        int border = 50;

        // Left and right borders, one column at a time as the gradient fill runs top to bottom:
        // each channel fades from red at the edge to clear at the inner side
        for (int x = 0; x < border; x++) {
            int column = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                column |= ((red >>> shift & 0xFF) * (border - x) + (clear >>> shift & 0xFF) * x) / border << shift;
            }
            context.method_25294(x, 0, x + 1, sh, column);
            context.method_25294(sw - 1 - x, 0, sw - x, sh, column);
        }
        // Top border
        context.method_25296(0, 0, sw, border, red, clear);
        // Bottom border
        context.method_25296(0, sh - border, sw, sh, clear, red);
    }
}
