/*
 * Draws a strip of four item cells near the bottom of the screen, to the left of the hotbar area,
 * showing the stack the player holds in each of four equipment slots. Nothing is drawn without a
 * player and world, or when all four slots are empty. Each call works out the layout again from
 * the current window width and height and keeps no state between calls.
 */
package org.telretix.velariscore.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class ArmorHudRenderer {

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_1657 player = client.field_1724;

        // Check if player has any armor
        boolean hasAnyArmor = false;
        // The loop stops at the first non-empty slot. It checks the same four slots as the array
        // below, so the strip is skipped exactly when it would show four empty cells.
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            if (!player.method_6118(slot).method_7960()) {
                hasAnyArmor = true;
                break;
            }
        }
        if (!hasAnyArmor) return;

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();

        class_1304[] slots = {
            class_1304.field_6169, // Helmet
            class_1304.field_6174, // Chestplate
            class_1304.field_6172, // Leggings
            class_1304.field_6166  // Boots
        };

        int slotW = 20;
        int slotH = 20;
        int totalW = 4 * slotW;

        // offhandLeft is half the width minus 122, and the strip is 80 wide and ends 4 px before
        // it. At sw 480: offhandLeft 118, startX 34. At sw 320: 38 - 84 = -46, clamped to 2 so the
        // strip stays on screen.
        int offhandLeft = (sw / 2) - 91 - 2 - 29;
        int startX = Math.max(2, offhandLeft - 4 - totalW);
        // The border spans startY-1 to startY+21, which is sh-1, so the strip sits 1 px above the
        // bottom edge.
        int startY = sh - slotH - 2;

        // Outer border
        context.method_25294(startX - 1, startY - 1, startX + totalW + 1, startY + slotH + 1, 0xFF000000);
        // Background fill
        context.method_25294(startX, startY, startX + totalW, startY + slotH, 0xFF8B8B8B);

        for (int i = 0; i < 4; i++) {
            int ix = startX + i * slotW;
            int iy = startY;

            // Each cell after the first gets a 1 px divider at its left edge. The first cell uses
            // the outer border.
            if (i > 0) {
                context.method_25294(ix, iy, ix + 1, iy + slotH, 0xFF000000);
            }

            // Inner slot
            context.method_25294(ix + 1, iy + 1, ix + slotW - 1, iy + slotH - 1, 0xFF1C1C1C);

            // Top-left shadows
            context.method_25294(ix + 1, iy + 1, ix + slotW - 1, iy + 2, 0xFF111111);
            // The shadows and highlights overwrite the edge pixels of the inner fill, so the inner
            // fill must be drawn first.
            context.method_25294(ix + 1, iy + 1, ix + 2, iy + slotH - 1, 0xFF111111);

            // Bottom-right highlights
            context.method_25294(ix + 1, iy + slotH - 2, ix + slotW - 1, iy + slotH - 1, 0xFF636363);
            context.method_25294(ix + slotW - 2, iy + 1, ix + slotW - 1, iy + slotH - 1, 0xFF636363);

            class_1799 stack = player.method_6118(slots[i]);
            if (!stack.method_7960()) {
                // The 16 px item drawn at ix+2 fits inside the 18 px inner area, which leaves the
                // 1 px shadow and highlight visible around it.
                context.method_51427(stack, ix + 2, iy + 2);
                // This uses the same stack and origin as the item and is drawn after it, so it
                // lands on top.
                context.method_51431(client.field_1772, stack, ix + 2, iy + 2);
            }
        }
    }
}
