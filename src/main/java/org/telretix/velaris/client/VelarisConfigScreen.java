/*
 * Settings screen with one toggle button per VelarisConfig flag and a Done button that returns to
 * the screen it was opened from. Each toggle flips its static flag right away and relabels itself,
 * so a change takes effect the next time the HUD or tick code reads the flag. Buttons are rebuilt
 * from the current flag values whenever the screen is initialised, so their labels always match
 * the flags. Rendering draws the background first, then the two title lines, then the widgets
 * through the superclass.
 */
package org.telretix.velaris.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class VelarisConfigScreen extends class_437 {
    /**
     * Screen to show again when Done is pressed; it may be null when opened from in-game with no
     * screen up.
     */
    private final class_437 parent;

    public VelarisConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Velaris Core Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Layout example for a scaled width of 400: centerX is 200, each toggle spans x 90 to 310,
        // and the six toggles sit at y 50, 74, 98, 122, 146 and 170. The Done button then spans x
        // 125 to 275 at y 50 + 144 + 10 = 204.
        int centerX = this.field_22789 / 2;
        int startY = 50;
        int buttonWidth = 220;
        int buttonHeight = 20;
        int gap = 24;

        // 开关 Shulker Box 预览功能
        this.method_37063(class_4185.method_46430(getButtonText("Shulker Preview", VelarisConfig.shulkerPreview), btn -> {
            // The flag is flipped before the label is rebuilt, so the label reads the new value;
            // swapping the two lines would show the old state.
            VelarisConfig.shulkerPreview = !VelarisConfig.shulkerPreview;
            btn.method_25355(getButtonText("Shulker Preview", VelarisConfig.shulkerPreview));
        }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431());

        // 开关 Armor HUD 功能
        this.method_37063(class_4185.method_46430(getButtonText("Armor HUD", VelarisConfig.armorHud), btn -> {
            VelarisConfig.armorHud = !VelarisConfig.armorHud;
            btn.method_25355(getButtonText("Armor HUD", VelarisConfig.armorHud));
        }).method_46434(centerX - buttonWidth / 2, startY + gap, buttonWidth, buttonHeight).method_46431());

        // 开关 Low Health Vignette 暗角功能
        this.method_37063(class_4185.method_46430(getButtonText("Low Health Vignette", VelarisConfig.lowHealthVignette), btn -> {
            VelarisConfig.lowHealthVignette = !VelarisConfig.lowHealthVignette;
            btn.method_25355(getButtonText("Low Health Vignette", VelarisConfig.lowHealthVignette));
        }).method_46434(centerX - buttonWidth / 2, startY + gap * 2, buttonWidth, buttonHeight).method_46431());

        // 开关 FPS + Ping 面板
        this.method_37063(class_4185.method_46430(getButtonText("FPS + Ping Display", VelarisConfig.fpsPingDisplay), btn -> {
            VelarisConfig.fpsPingDisplay = !VelarisConfig.fpsPingDisplay;
            btn.method_25355(getButtonText("FPS + Ping Display", VelarisConfig.fpsPingDisplay));
        }).method_46434(centerX - buttonWidth / 2, startY + gap * 3, buttonWidth, buttonHeight).method_46431());

        // 开关 Dynamic Crosshair 动态准星
        this.method_37063(class_4185.method_46430(getButtonText("Dynamic Crosshair", VelarisConfig.dynamicCrosshair), btn -> {
            VelarisConfig.dynamicCrosshair = !VelarisConfig.dynamicCrosshair;
            btn.method_25355(getButtonText("Dynamic Crosshair", VelarisConfig.dynamicCrosshair));
        }).method_46434(centerX - buttonWidth / 2, startY + gap * 4, buttonWidth, buttonHeight).method_46431());

        // 开关 SnapLook 功能
        this.method_37063(class_4185.method_46430(getButtonText("SnapLook (Freelook)", VelarisConfig.snapLook), btn -> {
            VelarisConfig.snapLook = !VelarisConfig.snapLook;
            btn.method_25355(getButtonText("SnapLook (Freelook)", VelarisConfig.snapLook));
        }).method_46434(centerX - buttonWidth / 2, startY + gap * 5, buttonWidth, buttonHeight).method_46431());

        // 返回按钮
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> {
            // Goes through the client's screen setter rather than just closing, so the parent
            // screen comes back; with a null parent no screen is shown.
            class_310.method_1551().method_1507(this.parent);
        }).method_46434(centerX - 75, startY + gap * 6 + 10, 150, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Order matters here: the background goes first so that the title text and the buttons
        // drawn by the superclass call stay visible on top of it.
        this.method_57735(context);
        context.method_27534(this.field_22793, class_2561.method_43470("§6§lVelaris Core Settings"), this.field_22789 / 2, 20, 0xFFFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("§7Toggle features on/off"), this.field_22789 / 2, 32, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Builds the label as "name: status", with formatting codes in front of the name and different
     * codes for the ON and OFF states.
     */
    private class_2561 getButtonText(String name, boolean enabled) {
        String status = enabled ? "§a§lON" : "§c§lOFF";
        return class_2561.method_43470("§f" + name + ": " + status);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
