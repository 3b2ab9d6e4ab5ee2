/*
 * Global feature switches, all on by default; the HUD callback and tick handler read them live,
 * and the settings screen flips them.
 */
package org.telretix.velaris.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * 简易的功能开关
 */
@Environment(EnvType.CLIENT)
public class VelarisConfig {
    public static boolean shulkerPreview = true;
    public static boolean armorHud = true;
    public static boolean lowHealthVignette = true;
    public static boolean fpsPingDisplay = true;
    public static boolean dynamicCrosshair = true;
    public static boolean snapLook = true;
}
