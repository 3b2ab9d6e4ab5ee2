/*
 * Checks zoom on the C key through the option value, and full bright through the player's effect
 * and the brightness of the sky.
 */
package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import org.junit.jupiter.api.Test;

class ZoomFullBrightTest extends GameTest {

    /**
     * Reads the option that join sets to 70 and that zoom drops to 30.
     */
    static int fov() {
        return client.field_1690.method_41808().method_41753();
    }

    @Test
    void holdingCZoomsToThirtyAndReleaseRestoresTheEarlierFov() throws Exception {
        join("{}");
        // Set on the game thread, so the value restored on release is 90 rather than the join
        // default.
        onGameThread(() -> client.field_1690.method_41808().method_41748(90));
        key(KeyEvent.VK_C, true);
        waitFor(() -> fov() == 30);
        key(KeyEvent.VK_C, false);
        waitFor(() -> fov() == 90);
    }

    @Test
    void turningZoomOffWhileZoomingRestoresTheFov() throws Exception {
        join("{}");
        key(KeyEvent.VK_C, true);
        waitFor(() -> fov() == 30);
        VelariscoreConfig.zoom = false;
        // Turning the flag off mid-zoom restores 70, the value join set.
        waitFor(() -> fov() == 70);
    }

    @Test
    void fullBrightKeepsNightVisionPastItsDurationAndOffRemovesOnlyItsOwn() throws Exception {
        join("{'night':true}");
        waitFor(() -> client.field_1724.method_6059(class_1294.field_5925));
        int brightSky = pixel(427, 100);
        Thread.sleep(12_000); // longer than the 220 ticks the effect is given
        assertTrue(client.field_1724.method_6059(class_1294.field_5925));

        VelariscoreConfig.fullBright = false;
        waitFor(() -> !client.field_1724.method_6059(class_1294.field_5925));
        int darkSky = pixel(427, 100);
        // The sky's blue and green channels must both be darker than they were with full bright
        // on.
        assertTrue((darkSky & 0xFF) < (brightSky & 0xFF) && (darkSky >> 8 & 0xFF) < (brightSky >> 8 & 0xFF));

        // Adds a 600-tick effect of the test's own, which must still be present half a second
        // after full bright is off.
        onGameThread(() -> client.field_1724.method_6092(new class_1293(class_1294.field_5925, 600, 0, false, true, true)));
        Thread.sleep(500); // a potion's Night Vision outlasts some ticks
        assertTrue(client.field_1724.method_6059(class_1294.field_5925));
    }
}
