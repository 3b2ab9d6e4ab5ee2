package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Minecraft stand-in: InGameHud (class_329): the hotbar, the game's crosshair, then the HUD callback. */
public class class_329 {
    private final class_310 client;

    public class_329(class_310 client) {
        this.client = client;
    }

    /**
     * Draws only the hotbar, offhand slot and crosshair, while the game's HUD also draws health,
     * hunger, experience and chat.
     */
    public void render(class_332 context, class_9779 tickCounter) {
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        class_746 player = client.field_1724;
        int x = width / 2 - 91;
        int y = height - 22;
        context.method_25294(x, y, x + 182, y + 22, 0x90000000);
        // Always highlights the first slot, where the game marks the selected one.
        context.method_25294(x, y, x + 22, y + 22, 0x60FFFFFF);
        for (int i = 0; i < 9; i++) {
            context.method_51427(player.inventory.get(i), x + 3 + i * 20, y + 3);
            context.method_51431(client.field_1772, player.inventory.get(i), x + 3 + i * 20, y + 3);
        }
        if (!player.method_6079().method_7960()) {
            context.method_25294(x - 29, y, x - 7, y + 22, 0x90000000);
            context.method_51427(player.method_6079(), x - 26, y + 3);
        }
        method_1736(context, tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    /** The game's crosshair: a plain white cross, in first person only. */
    private void method_1736(class_332 context, class_9779 tickCounter) {
        if (!client.field_1690.method_31044().method_31034()) return;
        int centerX = client.method_22683().method_4486() / 2;
        int centerY = client.method_22683().method_4502() / 2;
        context.method_25294(centerX - 7, centerY, centerX + 8, centerY + 1, 0xFFFFFFFF);
        context.method_25294(centerX, centerY - 7, centerX + 1, centerY + 8, 0xFFFFFFFF);
    }
}
