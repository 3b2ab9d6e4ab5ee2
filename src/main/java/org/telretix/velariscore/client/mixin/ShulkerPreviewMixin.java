/*
 * Replaces the hovered-item tooltip in class_465 screens with a grid preview. This happens only
 * when the hovered stack is a class_1747 whose block is a class_2480 and the stack has the
 * field_49622 component. Every failed check returns before the cancel, so the vanilla tooltip
 * still draws in those cases. The box is placed beside the mouse and kept within screen limits,
 * bordered in a brightened dye colour, titled with the stack's name, and filled with 27 cells
 * showing the component's stacks in order.
 */
package org.telretix.velariscore.client.mixin;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.telretix.velariscore.client.VelariscoreConfig;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class ShulkerPreviewMixin extends class_437 {

    /**
     * A mixin class is never instantiated. The constructor only satisfies the compiler for
     * extending class_437.
     */
    protected ShulkerPreviewMixin() { super(null); }

    /**
     * Bound to the target's own method. Its result is null-checked before use.
     */
    @Shadow
    protected abstract class_1735 method_64240(double mouseX, double mouseY);

    @Inject(method = "method_2380", at = @At("HEAD"), cancellable = true)
    private void onDrawTooltip(class_332 context, int mouseX, int mouseY, CallbackInfo ci) {
        if (!VelariscoreConfig.shulkerPreview) return;

        class_1735 slot = method_64240(mouseX, mouseY);
        // A slot for which method_7681 is false is treated the same as no slot.
        if (slot == null || !slot.method_7681()) return;
        class_1799 stack = slot.method_7677();

        if (!(stack.method_7909() instanceof class_1747 bi)) return;
        if (!(bi.method_7711() instanceof class_2480 shulkerBlock)) return;

        class_9288 container = stack.method_58694(class_9334.field_49622);
        // With no component, the method returns before the cancel, so the vanilla tooltip draws.
        if (container == null) return;

        // Collect all slots in the shulker
        List<class_1799> contents = new ArrayList<>();
        // Stacks are kept in iteration order, and index i fills cell i row by row. Cell i sits at
        // column i%9 and row i/9, so i = 10 is row 1, column 1.
        container.method_59714().forEach(contents::add);

        // The cancel comes only after every check has passed, so the vanilla tooltip is suppressed
        // only when a preview will replace it.
        ci.cancel();

        class_310 client = class_310.method_1551();

        // Border colored after the shulker's dye color
        class_1767 dyeColor = shulkerBlock.method_10528();
        int border = getShulkerBorderColor(dyeColor);
        int borderDim = getDimColor(border);

        int cols = 9;
        int rows = 3;
        int slotSize = 18;
        int padding = 8;
        int titleHeight = 14;
        int boxWidth = cols * slotSize + padding * 2;
        // Width is 9*18 + 16 = 178 and height is 54 + 16 + 14 = 84.
        int boxHeight = rows * slotSize + padding * 2 + titleHeight;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // The box prefers 12 px right of the mouse but ends at least 4 px before the right edge.
        int tx = Math.min(mouseX + 12, screenWidth - boxWidth - 4);
        // The box prefers 12 px above the mouse and stays 4 px from the bottom. The floor of 4 is
        // applied last, so the top limit wins on short screens. At height 240 and mouseY 200:
        // min(188, 152) gives 152.
        int ty = Math.max(4, Math.min(mouseY - 12, screenHeight - boxHeight - 4));

        // Background – dark purple-grey like Minecraft tooltip
        context.method_25294(tx, ty, tx + boxWidth, ty + boxHeight, 0xF0100010);

        // Dye-color border
        context.method_25294(tx + 1, ty, tx + boxWidth - 1, ty + 1, border);
        context.method_25294(tx + 1, ty + boxHeight - 1, tx + boxWidth - 1, ty + boxHeight, border);
        context.method_25294(tx, ty, tx + 1, ty + boxHeight, border);
        // The side columns run the full height and cover the corners that the top and bottom rows
        // leave out.
        context.method_25294(tx + boxWidth - 1, ty, tx + boxWidth, ty + boxHeight, border);
        // Dimmed inner edges
        context.method_25294(tx + 1, ty + 1, tx + boxWidth - 1, ty + 2, borderDim);
        // The dimmed ring sits 1 px inside the outer border.
        context.method_25294(tx + 1, ty + boxHeight - 2, tx + boxWidth - 1, ty + boxHeight - 1, borderDim);
        context.method_25294(tx + 1, ty + 1, tx + 2, ty + boxHeight - 1, borderDim);
        context.method_25294(tx + boxWidth - 2, ty + 1, tx + boxWidth - 1, ty + boxHeight - 1, borderDim);

        // Title rendered with vanilla item name format
        context.method_51439(client.field_1772, stack.method_7964(), tx + padding, ty + padding, 0xFFFFFFFF, true);

        // Separator line
        context.method_25294(tx + padding, ty + titleHeight + padding - 2, tx + boxWidth - padding, ty + titleHeight + padding - 1, borderDim);

        // Draw slots (dark background slots like real inventory)
        for (int i = 0; i < rows * cols; i++) {
            int col = i % cols;
            int row = i / cols;
            int ix = tx + padding + col * slotSize;
            // The grid starts padding + titleHeight below the top of the box, at ty+22, right
            // under the separator.
            int iy = ty + padding + titleHeight + row * slotSize;

            // Inner slot (dark grey)
            context.method_25294(ix, iy, ix + 16, iy + 16, 0xFF3D3D3D);
            // Slot borders
            context.method_25294(ix, iy, ix + 16, iy + 1, 0xFF1A1A1A);
            context.method_25294(ix, iy, ix + 1, iy + 16, 0xFF1A1A1A);
            context.method_25294(ix, iy + 15, ix + 16, iy + 16, 0xFF5A5A5A);
            // Each 16 px cell sits on an 18 px pitch, which leaves 2 px gaps. The dark top-left
            // edges and lighter bottom-right edges make each cell look sunken.
            context.method_25294(ix + 15, iy, ix + 16, iy + 16, 0xFF5A5A5A);

            // Fewer than 27 stacks leaves the remaining cells empty. Entries past 27 are never
            // drawn.
            if (i < contents.size()) {
                context.method_51427(contents.get(i), ix, iy);
                context.method_51431(client.field_1772, contents.get(i), ix, iy);
            }
        }

    }

    /**
     * A null colour returns fixed purple as is. Otherwise each channel is doubled and capped at
     * 255. For example, orange D8,7F,33 becomes FF,FE,66, giving 0xFFFFFE66.
     */
    @Unique
    private int getShulkerBorderColor(class_1767 color) {
        if (color == null) return 0xFF9B59B6; // default purple
        int[] c = switch (color) {
            case field_7952 -> new int[]{0xFF,0xFF,0xFF}; // white
            case field_7946 -> new int[]{0xD8,0x7F,0x33}; // orange
            case field_7958 -> new int[]{0xB2,0x4C,0xD8}; // magenta
            case field_7951 -> new int[]{0x66,0x99,0xD8}; // light blue
            case field_7947 -> new int[]{0xE5,0xE5,0x33}; // yellow
            case field_7961 -> new int[]{0x7F,0xCC,0x19}; // lime
            case field_7954 -> new int[]{0xF2,0x7F,0xA5}; // pink
            case field_7944 -> new int[]{0x4C,0x4C,0x4C}; // gray
            case field_7967 -> new int[]{0x99,0x99,0x99}; // light gray
            case field_7955 -> new int[]{0x4C,0x7F,0x99}; // cyan
            case field_7945 -> new int[]{0x7F,0x3F,0xB2}; // purple
            case field_7966 -> new int[]{0x33,0x4C,0xB2}; // blue
            case field_7957 -> new int[]{0x66,0x4C,0x33}; // brown
            case field_7942 -> new int[]{0x66,0x7F,0x33}; // green
            case field_7964 -> new int[]{0x99,0x33,0x33}; // red
            case field_7963 -> new int[]{0x19,0x19,0x19}; // black
        };
        // Brighten it for the border
        return 0xFF000000 | (Math.min(255,c[0]*2) << 16) | (Math.min(255,c[1]*2) << 8) | Math.min(255,c[2]*2);
    }

    /**
     * Halves each channel with integer division and keeps alpha opaque. 0xFFFFFE66 becomes
     * 0xFF7F7F33.
     */
    @Unique
    private int getDimColor(int color) {
        return 0xFF000000 | (((color>>16)&0xFF)/2 << 16) | (((color>>8)&0xFF)/2 << 8) | ((color&0xFF)/2);
    }
}
