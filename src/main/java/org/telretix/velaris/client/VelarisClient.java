/*
 * Hooks the client features into the game at startup through three registrations: a right-Shift
 * key binding, a HUD render callback and an end-of-tick handler. Each frame the HUD callback
 * checks the VelarisConfig flags and calls each enabled renderer in the order armor, vignette,
 * FPS/ping, crosshair, so later ones draw over earlier ones. Each tick the handler opens the
 * settings screen when the key is pressed. Only while no screen is open, it also starts or stops
 * SnapLook from the current left-Alt state.
 */
package org.telretix.velaris.client;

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
import org.telretix.velaris.client.feature.SnapLook;
import org.telretix.velaris.client.hud.ArmorHudRenderer;
import org.telretix.velaris.client.hud.DynamicCrosshair;
import org.telretix.velaris.client.hud.FpsPingDisplay;
import org.telretix.velaris.client.hud.LowHealthVignette;

@Environment(EnvType.CLIENT)
public class VelarisClient implements ClientModInitializer {
    /**
     * Assigned once in onInitializeClient and null until that runs; the tick handler reads it
     * every tick.
     */
    public static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {
        // 1. 注册主配置界面快捷键: 右 Shift
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velaris.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                class_304.class_11900.method_74698(class_2960.method_60654("category.velaris"))
        ));

        // 2. 注册 HUD 渲染注册
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            float delta = tickCounter.method_60637(true);

            if (VelarisConfig.armorHud) {
                ArmorHudRenderer.render(drawContext, delta);
            }
            if (VelarisConfig.lowHealthVignette) {
                LowHealthVignette.render(drawContext, delta);
            }
            if (VelarisConfig.fpsPingDisplay) {
                FpsPingDisplay.render(drawContext);
            }
            if (VelarisConfig.dynamicCrosshair) {
                DynamicCrosshair.render(drawContext);
            }
        });

        // 3. 注册各种 Tick 客户端事件
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Loops until the binding reports no more pending presses, so several presses in one
            // tick are all used up; each press opens a settings screen whose parent is whatever
            // screen is current at that moment.
            while (openConfigKey.method_1436()) {
                // 打开配置界面
                client.method_1507(new VelarisConfigScreen(client.field_1755));
            }

            // 处理基于全局无菜单状态下的快捷键功能
            if (client.field_1755 != null) return;

            // 按住左 Alt 激活 SnapLook，松开后恢复原朝向
            if (VelarisConfig.snapLook) {
                // Reads the physical key straight from the window handle each tick, so releasing
                // Alt is noticed on the next tick even without a key event.
                boolean isAltDown = GLFW.glfwGetKey(client.method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS;
                if (isAltDown && !SnapLook.isActive()) {
                    SnapLook.start();
                } else if (!isAltDown && SnapLook.isActive()) {
                    SnapLook.stop();
                }
            } else if (SnapLook.isActive()) {
                // Switching the option off while SnapLook is running ends it at once and restores
                // the saved facing.
                SnapLook.stop();
            }
        });
    }
}
