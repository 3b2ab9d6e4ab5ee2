/*
 * Runs at the end of class_4184's method_19321. While SnapLook.isActive() holds, it calls
 * method_19325 with SnapLook's camera yaw and pitch, so that rotation replaces whatever the method
 * set. When SnapLook is inactive, the method runs unchanged.
 */
package org.telretix.velariscore.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.telretix.velariscore.client.feature.SnapLook;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraSnapLookMixin {

    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    /**
     * TAIL makes this the last write in method_19321, so this write is what remains.
     */
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void onUpdate(CallbackInfo ci) {
        if (!SnapLook.isActive()) return;
        // Override camera rotation with the free-look rotation
        method_19325(SnapLook.getCameraYaw(), SnapLook.getCameraPitch());
    }
}
