/*
 * Hooks the start of class_310's method_1536 so that every call triggers DynamicCrosshair.onHit.
 * This happens before the method's own logic and whatever it returns.
 */
package org.telretix.velariscore.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.telretix.velariscore.client.hud.DynamicCrosshair;

/**
 * Mixin that triggers the crosshair hit-flash effect when the player attacks.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class CrosshairTargetMixin {

    /**
     * The injection is not cancellable, so the original method always runs after the flash is set.
     */
    @Inject(method = "method_1536", at = @At("HEAD"))
    private void onAttack(CallbackInfoReturnable<Boolean> cir) {
        DynamicCrosshair.onHit();
    }
}
