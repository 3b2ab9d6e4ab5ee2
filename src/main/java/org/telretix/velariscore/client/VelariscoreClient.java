/*
 * Registers two key bindings and hooks two Fabric events: a HUD callback that draws each overlay
 * whose VelariscoreConfig flag is set, and an end-of-tick callback that opens the settings screen,
 * ticks FullBrightHandler and drives the zoom and SnapLook holds. Both callbacks read the config
 * flags on every call, so a toggle takes effect on the next frame or tick.
 */
package org.telretix.velariscore.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.telretix.velariscore.client.feature.FullBrightHandler;
import org.telretix.velariscore.client.feature.SnapLook;
import org.telretix.velariscore.client.feature.ZoomHandler;
import org.telretix.velariscore.client.hud.ArmorHudRenderer;
import org.telretix.velariscore.client.hud.DynamicCrosshair;
import org.telretix.velariscore.client.hud.FpsPingDisplay;
import org.telretix.velariscore.client.hud.LowHealthVignette;

@Environment(EnvType.CLIENT)
public class VelariscoreClient implements ClientModInitializer {
    public static class_304 openConfigKey;
    public static class_304 zoomKey;

    private static final class_304.class_11900 VELARIS_CATEGORY = class_304.class_11900.method_74698(
        class_2960.method_60655("velariscore", "keybinds")
    );

    @Override
    public void onInitializeClient() {
        // The default keys are right Shift for the settings screen and C for zoom, and both
        // bindings sit in VELARIS_CATEGORY.
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velaris.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                VELARIS_CATEGORY
        ));

        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velaris.zoom",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                VELARIS_CATEGORY
        ));

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            float tickDelta = tickCounter.method_60637(true);
            if (VelariscoreConfig.armorHud) ArmorHudRenderer.render(drawContext, tickDelta);
            if (VelariscoreConfig.lowHealthVignette) LowHealthVignette.render(drawContext, tickDelta);
            if (VelariscoreConfig.fpsPingDisplay) FpsPingDisplay.render(drawContext);
            if (VelariscoreConfig.dynamicCrosshair) DynamicCrosshair.render(drawContext);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player, nothing below runs, including the zoom and SnapLook stop branches,
            // so their state carries over until a player exists again.
            if (client.field_1724 == null) return;

            // Open config screen
            while (openConfigKey.method_1436()) {
                // The surrounding loop repeats while method_1436 returns true and opens a new
                // screen each time, passing the current screen in as the parent to return to.
                client.method_1507(new VelariscoreConfigScreen(client.field_1755));
            }

            // FullBright
            FullBrightHandler.tick();

            // Zoom (hold)
            if (VelariscoreConfig.zoom) {
                // Zoom follows the key level but only calls start or stop when it changes, so
                // ZoomHandler saves its value once per press; turning the flag off mid-zoom still
                // stops it.
                boolean zooming = zoomKey.method_1434();
                if (zooming && !ZoomHandler.isZooming()) {
                    ZoomHandler.start();
                } else if (!zooming && ZoomHandler.isZooming()) {
                    ZoomHandler.stop();
                }
            } else if (ZoomHandler.isZooming()) {
                ZoomHandler.stop();
            }

            // SnapLook (hold)
            if (client.field_1755 != null) return; // stop if any screen is open
            // This check comes after the zoom code, so while any screen is open zoom still updates
            // but SnapLook is neither started nor stopped and keeps its current state.
            if (VelariscoreConfig.snapLook) {
                // Left Alt is read straight from GLFW rather than through a registered binding, so
                // it is not among the bindings registered above.
                boolean altPressed = GLFW.glfwGetKey(
                        client.method_22683().method_4490(),
                        GLFW.GLFW_KEY_LEFT_ALT
                ) == GLFW.GLFW_PRESS;

                if (altPressed && !SnapLook.isActive()) {
                    SnapLook.start();
                } else if (!altPressed && SnapLook.isActive()) {
                    SnapLook.stop();
                }
            } else if (SnapLook.isActive()) {
                SnapLook.stop();
            }
        });
    }
}
