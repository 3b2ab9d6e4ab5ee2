package org.telretix.velariscore.client.feature;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_310;

import org.telretix.velariscore.client.VelariscoreConfig;

@Environment(EnvType.CLIENT)
public class FullBrightHandler {

    /** Whether the last tick gave the effect, so that only that one is removed. */
    private static boolean given = false;

    public static void tick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // The effect is reapplied every tick with a 220-tick duration, so it never runs out while
        // the flag is on. Turning the flag off removes it on the next tick; Night Vision from
        // elsewhere is left alone after that.
        if (VelariscoreConfig.fullBright) {
            client.field_1724.method_6092(new class_1293(
                    class_1294.field_5925,
                    220,
                    0,
                    false,
                    false,
                    false
            ));
        } else if (given && client.field_1724.method_6059(class_1294.field_5925)) {
            client.field_1724.method_6016(class_1294.field_5925);
        }
        given = VelariscoreConfig.fullBright;
    }
}
