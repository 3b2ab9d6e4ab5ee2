package org.telretix.velariscore.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.telretix.velariscore.client.feature.SnapLook;

/**
 * While SnapLook is active, mouse movement turns only the SnapLook camera, and the player's
 * rotation is pinned to the saved values.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class SnapLookMixin {
    @Shadow private class_310 field_1779; // client

    @Inject(method = "method_1606", at = @At("HEAD"), cancellable = true)
    private void onUpdateMouse(CallbackInfo ci) {
        if (!SnapLook.isActive()) return;
        // Without a player, vanilla mouse handling runs unchanged.
        if (field_1779.field_1724 == null) return;

        // Skipping vanilla turning keeps the mouse from rotating the player itself.
        ci.cancel();

        // Read raw mouse delta – same as vanilla does
        double deltaX = ((MouseAccessor)(Object)this).getDeltaX();
        double deltaY = ((MouseAccessor)(Object)this).getDeltaY();
        // and use it up, as vanilla does after turning
        ((MouseAccessor)(Object)this).setDeltaX(0);
        ((MouseAccessor)(Object)this).setDeltaY(0);

        // Apply same sensitivity formula as vanilla, and the 0.15 degrees per unit with which
        // vanilla then turns the player, so the camera turns as far as the player would
        double sensitivity = field_1779.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        double scale = sensitivity * sensitivity * sensitivity * 8.0 * 0.15;

        float dyaw = (float)(deltaX * scale);
        // The Y delta is passed as-is; no invert setting is applied here.
        float dpitch = (float)(deltaY * scale);

        // Update camera virtual rotation
        SnapLook.updateCamera(dyaw, dpitch);

        // Keep the player at the saved rotation
        field_1779.field_1724.method_36456(SnapLook.getSavedYaw());
        field_1779.field_1724.method_36457(SnapLook.getSavedPitch());
    }
}
