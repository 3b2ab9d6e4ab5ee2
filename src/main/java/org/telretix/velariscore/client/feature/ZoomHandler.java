/*
 * Swaps an option value to 30 while zooming and restores it afterwards: start saves the current
 * value once and stop writes it back, so 70 becomes 30 and then returns to 70.
 */
package org.telretix.velariscore.client.feature;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ZoomHandler {

    private static boolean zooming = false;
    /**
     * -1 marks that no value has been saved yet, and stop does nothing until start has stored one.
     */
    private static int previousFov = -1;

    public static void start() {
        class_310 client = class_310.method_1551();
        if (!zooming) {
            previousFov = client.field_1690.method_41808().method_41753();
            client.field_1690.method_41808().method_41748(30);
            zooming = true;
        }
    }

    public static void stop() {
        class_310 client = class_310.method_1551();
        if (zooming && previousFov != -1) {
            client.field_1690.method_41808().method_41748(previousFov);
            zooming = false;
        }
    }

    public static boolean isZooming() {
        return zooming;
    }
}
