/*
 * Builds a settings screen with one toggle button per VelariscoreConfig flag plus a Done button,
 * laid out in a centred column. Each button's callback flips its flag in place and relabels itself
 * through getButtonText, so the static config and the visible label stay in step without
 * rebuilding the screen. The render override draws two centred title lines before handing over to
 * the superclass. Done returns to the screen that was current when this one was opened.
 */
package org.telretix.velariscore.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class VelariscoreConfigScreen extends class_437 {

    /**
     * Captured from the client's current screen at construction and handed back by Done; it may be
     * null when the screen was opened with no other screen showing.
     */
    private final class_437 parent;

    public VelariscoreConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Velaris Core Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Buttons are 220 wide and 20 tall and stacked every 24 pixels from y 50, so the rows land
        // at 50, 74, ..., 218; on a 400-wide screen centerX is 200 and each toggle starts at x 90.
        int centerX = this.field_22789 / 2;
        int startY = 50;
        int buttonWidth = 220;
        int buttonHeight = 20;
        int spacing = 24;

        // Every toggle follows this pattern: the label is built from the flag's value at init, and
        // the callback negates the flag, then passes the regenerated label to the same button.
        // Reading the flag after the negation is what keeps the label matching the new state.
        method_37063(class_4185.method_46430(getButtonText("Shulker Preview", VelariscoreConfig.shulkerPreview),
                        button -> {
                            VelariscoreConfig.shulkerPreview = !VelariscoreConfig.shulkerPreview;
                            button.method_25355(getButtonText("Shulker Preview", VelariscoreConfig.shulkerPreview));
                        })

                        .method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("Armor HUD", VelariscoreConfig.armorHud),
                        button -> {
                            VelariscoreConfig.armorHud = !VelariscoreConfig.armorHud;
                            button.method_25355(getButtonText("Armor HUD", VelariscoreConfig.armorHud));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("Low Health Vignette", VelariscoreConfig.lowHealthVignette),
                        button -> {
                            VelariscoreConfig.lowHealthVignette = !VelariscoreConfig.lowHealthVignette;
                            button.method_25355(getButtonText("Low Health Vignette", VelariscoreConfig.lowHealthVignette));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("FPS + Ping Display", VelariscoreConfig.fpsPingDisplay),
                        button -> {
                            VelariscoreConfig.fpsPingDisplay = !VelariscoreConfig.fpsPingDisplay;
                            button.method_25355(getButtonText("FPS + Ping Display", VelariscoreConfig.fpsPingDisplay));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 3, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("Dynamic Crosshair", VelariscoreConfig.dynamicCrosshair),
                        button -> {
                            VelariscoreConfig.dynamicCrosshair = !VelariscoreConfig.dynamicCrosshair;
                            button.method_25355(getButtonText("Dynamic Crosshair", VelariscoreConfig.dynamicCrosshair));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 4, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("SnapLook", VelariscoreConfig.snapLook),
                        button -> {
                            VelariscoreConfig.snapLook = !VelariscoreConfig.snapLook;
                            button.method_25355(getButtonText("SnapLook", VelariscoreConfig.snapLook));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 5, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("FullBright", VelariscoreConfig.fullBright),
                        button -> {
                            VelariscoreConfig.fullBright = !VelariscoreConfig.fullBright;
                            button.method_25355(getButtonText("FullBright", VelariscoreConfig.fullBright));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 6, buttonWidth, buttonHeight)
                        .method_46431());

        method_37063(class_4185.method_46430(getButtonText("Zoom", VelariscoreConfig.zoom),
                        button -> {
                            VelariscoreConfig.zoom = !VelariscoreConfig.zoom;
                            button.method_25355(getButtonText("Zoom", VelariscoreConfig.zoom));
                        })
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 7, buttonWidth, buttonHeight)
                        .method_46431());

        // Done sits one spacing below the last toggle plus 10 extra pixels, at y 50 + 192 + 10 =
        // 252, and it is 150 wide, so centerX - 75 centres it.
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
                            // Uses the same screen-switching call that the tick handler uses to
                            // open this screen, here with the stored parent.
                            class_310.method_1551().method_1507(parent);
                        })
                        .method_46434(centerX - 75, startY + spacing * 8 + 10, 150, buttonHeight)
                        .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_57735(context);

        // The two title lines at y 20 and 32 sit above the first button row at y 50; the text
        // carries its own section-sign formatting codes, and the colour argument is opaque white.
        context.method_27534(this.field_22793,
                class_2561.method_43470("§6§lVelaris Core Settings"),
                this.field_22789 / 2, 20, 0xFFFFFFFF);

        context.method_27534(this.field_22793,
                class_2561.method_43470("§7Toggle features on/off"),
                this.field_22789 / 2, 32, 0xFFFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Puts a formatting code before the feature name and appends ON or OFF with its own formatting
     * codes, so "Zoom" with true gives the text "§fZoom: §a§lON".
     */
    private class_2561 getButtonText(String feature, boolean enabled) {
        String status = enabled ? "§a§lON" : "§c§lOFF";
        return class_2561.method_43470("§f" + feature + ": " + status);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
