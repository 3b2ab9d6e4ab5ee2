/*
 * Draws a crosshair at the screen centre whose colour, arm length and gap come from what the
 * player holds and what the crosshair targets. It only draws in first person with no screen open.
 * getCrosshairState chooses a CrosshairState, blendColor moves it toward white while the hit flash
 * lasts, and drawCrosshair turns the state into filled rectangles.
 */
package org.telretix.velaris.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1819;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

@Environment(EnvType.CLIENT)
public class DynamicCrosshair {
    /**
     * Set to 1 by onHit and lowered inside render, so how fast it fades depends on how often
     * render runs.
     */
    private static float hitFlashTimer = 0.0f;

    public static void onHit() {
        hitFlashTimer = 1.0f;
    }

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        
        // Only draw in first person
        if (!client.field_1690.method_31044().method_31034()) return;
        if (client.field_1755 != null) return;

        if (hitFlashTimer > 0) {
            // Each render call removes 0.08, so a flash started at 1.0 reaches 0 on the 13th call.
            hitFlashTimer = Math.max(0, hitFlashTimer - 0.08f);
        }

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();
        int cx = sw / 2;
        int cy = sh / 2;

        CrosshairState state = getCrosshairState(client);
        // A flash of 0.5 on the bow colour 0xFF00AAFF gives 0xFF7FD4FF, halfway to white.
        int color = hitFlashTimer > 0 ? blendColor(state.color, 0xFFFFFFFF, hitFlashTimer) : state.color;

        drawCrosshair(context, cx, cy, state.size, state.gap, color, state.style);
    }

    /**
     * The first matching branch decides the result. A main-hand bow wins over a crossbow, a
     * crossbow wins over any target, and among entity types the first instanceof that matches
     * wins.
     */
    private static CrosshairState getCrosshairState(class_310 client) {
        class_1657 player = client.field_1724;
        class_239 hit = client.field_1765;

        // 手持弓时使用蓝色十字准星，并随着蓄力自缩小
        if (player.method_6047().method_7909() instanceof class_1753) {
            int charge = player.method_6048();
            // Integer division reduces the gap by 1 for every 3 units of the counter. A value of 9
            // gives a gap of 5, and 18 or more gives the floor of 2.
            int gap = Math.max(2, 8 - charge / 3);
            return new CrosshairState(0xFF00AAFF, 5, gap, CrosshairStyle.CROSS);
        }

        // 主手或副手持弩时
        if (player.method_6047().method_7909() instanceof class_1819 || player.method_6079().method_7909() instanceof class_1819) {
            return new CrosshairState(0xFF4488FF, 4, 3, CrosshairStyle.CROSS);
        }

        // 近战武器判定，瞄准方块时显示绿色准星
        boolean isMeleeWeapon = player.method_6047().method_7909() instanceof class_1743 || 
                                player.method_6047().method_7909() instanceof class_9362 || 
                                player.method_6047().method_58694(class_9334.field_50077) != null;

        if (hit != null) {
            if (hit.method_17783() == class_239.class_240.field_1331) {
                // The cast is only reached after the hit type has matched the entity case checked
                // just above.
                class_3966 entityHit = (class_3966) hit;
                class_1297 target = entityHit.method_17782();
                
                if (target instanceof class_1657) {
                    return new CrosshairState(0xFFFF3333, 5, 2, CrosshairStyle.CROSS);
                } else if (target instanceof class_1588) {
                    return new CrosshairState(0xFFFF8800, 4, 2, CrosshairStyle.CROSS);
                } else if (target instanceof class_1296) {
                    return new CrosshairState(0xFFFFDD00, 4, 3, CrosshairStyle.CROSS);
                } else if (target instanceof class_1309) {
                    return new CrosshairState(0xFFFFAA00, 4, 3, CrosshairStyle.CROSS);
                }
            }

            // 瞄准方块时
            if (hit.method_17783() == class_239.class_240.field_1332) {
                // The melee check only affects aimed-at blocks; an entity that matches none of the
                // four types falls past this block check to the default white.
                if (isMeleeWeapon) {
                    return new CrosshairState(0xFF55FF55, 4, 3, CrosshairStyle.CROSS);
                }
                return new CrosshairState(0xFFFFFFFF, 4, 3, CrosshairStyle.CROSS);
            }
        }
        
        // 空气/默认状态
        return new CrosshairState(0xFFFFFFFF, 4, 3, CrosshairStyle.CROSS);
    }

    private static void drawCrosshair(class_332 context, int cx, int cy, int size, int gap, int color, CrosshairStyle style) {
        switch (style) {
            // Each arm is 2 pixels thick and runs from gap to gap + size away from the centre.
            // With size 4 and gap 3 the left arm covers cx-7 to cx-3, and the core dot fills the
            // middle.
            case CROSS:
                // Left
                context.method_25294(cx - size - gap, cy - 1, cx - gap, cy + 1, color);
                // Right
                context.method_25294(cx + gap, cy - 1, cx + size + gap, cy + 1, color);
                // Top
                context.method_25294(cx - 1, cy - size - gap, cx + 1, cy - gap, color);
                // Bottom
                context.method_25294(cx - 1, cy + gap, cx + 1, cy + size + gap, color);
                // Core dot
                context.method_25294(cx - 1, cy - 1, cx + 1, cy + 1, color);
                break;
            case DOT:
                context.method_25294(cx - 2, cy - 2, cx + 2, cy + 2, color);
                break;
            case CIRCLE:
                // Plots one pixel above and one below the centre per column i, at height
                // floor(sqrt(size² - i²)); with size 4 and i = 2 that is 3.
                for (int i = -size; i <= size; i++) {
                    int h = (int) Math.sqrt(size * size - i * i);
                    context.method_25294(cx + i, cy - h, cx + i + 1, cy - h + 1, color);
                    context.method_25294(cx + i, cy + h, cx + i + 1, cy + h + 1, color);
                }
                break;
        }
    }

    /**
     * Interpolates red, green and blue linearly and separately, and always gives back full alpha,
     * whatever alphas the inputs carry.
     */
    private static int blendColor(int colorA, int colorB, float t) {
        int ar = (colorA >> 16) & 0xFF;
        int ag = (colorA >> 8) & 0xFF;
        int ab = colorA & 0xFF;

        int br = (colorB >> 16) & 0xFF;
        int bg = (colorB >> 8) & 0xFF;
        int bb = colorB & 0xFF;

        int r = (int) (ar + (br - ar) * t);
        int g = (int) (ag + (bg - ag) * t);
        int b = (int) (ab + (bb - ab) * t);

        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Environment(EnvType.CLIENT)
    private enum CrosshairStyle {
        CROSS,
        DOT,
        CIRCLE
    }

    @Environment(EnvType.CLIENT)
    private static class CrosshairState {
        int color;
        int size;
        int gap;
        CrosshairStyle style;

        CrosshairState(int color, int size, int gap, CrosshairStyle style) {
            this.color = color;
            this.size = size;
            this.gap = gap;
            this.style = style;
        }
    }
}
