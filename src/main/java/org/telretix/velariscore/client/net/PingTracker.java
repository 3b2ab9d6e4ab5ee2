package org.telretix.velariscore.client.net;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_640;

/**
 * Reads the local player's latency from the network handler's player list.
 */
@Environment(EnvType.CLIENT)
public class PingTracker {

    /**
     * 0 when there is no network handler, no player, or no list entry for the player.
     */
    public static int getPing() {
        class_310 client = class_310.method_1551();
        class_634 handler = client.method_1562();
        if (handler == null || client.field_1724 == null) return 0;

        class_640 entry = handler.method_2871(client.field_1724.method_5667());
        return entry == null ? 0 : entry.method_2959();
    }
}
