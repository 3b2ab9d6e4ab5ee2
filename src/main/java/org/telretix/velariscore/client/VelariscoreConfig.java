/*
 * Holds the feature toggles as mutable static booleans, all true at start; the settings screen
 * flips them, and the HUD and tick code reads most of them on every use.
 */
package org.telretix.velariscore.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class VelariscoreConfig {

    // Features enabled by default

    public static boolean shulkerPreview = true;

    public static boolean armorHud = true;

    public static boolean lowHealthVignette = true;

    public static boolean fpsPingDisplay = true;

    public static boolean dynamicCrosshair = true;

    public static boolean snapLook = true;

    public static boolean fullBright = true;

    public static boolean zoom = true;
}
