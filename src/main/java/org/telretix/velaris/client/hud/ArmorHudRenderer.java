/*
 * Draws a four-slot strip to the left of the screen's horizontal centre at the bottom edge,
 * showing the player's equipped items in the order of the slots array. It draws the frame first,
 * then each slot's bevelled square, then the item and its overlay on top.
 */
package org.telretix.velaris.client.hud;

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
        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();

        class_1304[] slots = {
                class_1304.field_6169,
                class_1304.field_6174,
                class_1304.field_6172,
                class_1304.field_6166
        };

        int slotW = 20;
        int slotH = 22;
        int numSlots = 4;
        int totalW = numSlots * slotW;

        // The strip's right edge sits 124 scaled pixels left of the centre. With a width of 854
        // that gives startX = 427 - 124 - 80 = 223, so the strip spans x 223 to 303.
        int startX = sw / 2 - 91 - 29 - 4 - totalW; // 在悬浮物品栏左侧浮现
        int startY = sh - slotH - 1;

        // 画背景框
        context.method_25294(startX - 1, startY - 1, startX + totalW + 1, startY + slotH + 1, 0xFF000000); // black border
        context.method_25294(startX, startY, startX + totalW, startY + slotH, 0xFF8B8B8B); // gray background
        context.method_25294(startX + 1, startY + 1, startX + totalW - 1, startY + slotH - 1, 0xFF373737); // dark gray slots

        for (int i = 0; i < numSlots; i++) {
            // The 2-pixel offset centres the 16-pixel square in its 20-pixel cell. The darker top
            // and left edges, drawn after the fill, together with the lighter bottom and right
            // edges give the slot a sunken look.
            int ix = startX + i * slotW + 2;
            int iy = startY + 2;

            // 画单个槽位
            context.method_25294(ix, iy, ix + 16, iy + 16, 0xFF1C1C1C);
            context.method_25294(ix, iy, ix + 16, iy + 1, 0xFF111111);
            context.method_25294(ix, iy, ix + 1, iy + 16, 0xFF111111);
            context.method_25294(ix, iy + 15, ix + 16, iy + 16, 0xFF636363);
            context.method_25294(ix + 15, iy, ix + 16, iy + 16, 0xFF636363);

            class_1799 stack = player.method_6118(slots[i]);
            // Empty slots get only the square; otherwise the item is drawn first, then its overlay
            // at the same position.
            if (!stack.method_7960()) {
                context.method_51427(stack, ix, iy);
                context.method_51431(client.field_1772, stack, ix, iy);
            }
        }
    }
}
