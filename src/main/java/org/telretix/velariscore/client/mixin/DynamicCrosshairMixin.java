/*
 * Cancels class_329's method_1736 at its start whenever VelariscoreConfig.dynamicCrosshair is set,
 * so that method draws nothing. With the flag off, it runs as normal.
 */
package org.telretix.velariscore.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.telretix.velariscore.client.VelariscoreConfig;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class DynamicCrosshairMixin {

    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void cancelVanillaCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // The flag is read on each call, so a change takes effect at the next call.
        if (VelariscoreConfig.dynamicCrosshair) {
            ci.cancel();
        }
    }
}
