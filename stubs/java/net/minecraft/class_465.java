package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Minecraft stand-in: HandledScreen (class_465), a container screen; here the player's inventory,
 * its 27 slots above the 9 of the hotbar. Hovering a filled slot shows the item's name.
 */
public class class_465 extends class_437 {
    private final List<class_1735> slots = new ArrayList<>();
    private int x;
    private int y;

    /**
     * Lays out only the player's inventory, where the game's screen takes any container's slots;
     * clicking a slot here moves no item.
     */
    public class_465(class_1657 player) {
        super(class_2561.method_43470("Inventory"));
        for (int i = 0; i < 36; i++) {
            slots.add(new class_1735(player.inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    @Override
    protected void method_25426() {
        x = (field_22789 - 176) / 2;
        y = (height - 166) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_57735(context);
        context.method_25294(x, y, x + 176, y + 166, 0xFFC6C6C6);
        context.method_51439(field_22793, title, x + 8, y + 72, 0xFF404040, false);
        for (class_1735 slot : slots) {
            int slotX = x + slot.x;
            int slotY = y + slot.y;
            context.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0xFF8B8B8B);
            context.method_51427(slot.method_7677(), slotX, slotY);
            context.method_51431(field_22793, slot.method_7677(), slotX, slotY);
        }
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    private class_1735 method_64240(double mouseX, double mouseY) {
        for (class_1735 slot : slots) {
            if (mouseX >= x + slot.x - 1 && mouseX < x + slot.x + 17 && mouseY >= y + slot.y - 1 && mouseY < y + slot.y + 17) {
                return slot;
            }
        }
        return null;
    }

    /** The normal tooltip: the hovered item's name in a dark box beside the cursor. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        class_1735 slot = method_64240(mouseX, mouseY);
        if (slot == null || !slot.method_7681()) return;
        class_2561 name = slot.method_7677().method_7964();
        int tooltipX = mouseX + 12;
        int tooltipY = mouseY - 12;
        int right = tooltipX + field_22793.method_1727(name.getString()) + 3;
        context.method_25294(tooltipX - 4, tooltipY - 4, right + 1, tooltipY + 13, 0xF0100010);
        context.method_25296(tooltipX - 3, tooltipY - 3, right, tooltipY + 12, 0x505000FF, 0x5028007F);
        context.method_25294(tooltipX - 2, tooltipY - 2, right - 1, tooltipY + 11, 0xF0100010);
        context.method_51439(field_22793, name, tooltipX, tooltipY, 0xFFFFFFFF, true);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
