package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;
import org.telretix.velariscore.client.feature.SnapLook;

/** At the default sensitivity the game turns the player 0.15 degrees per pixel of mouse movement. */
class SnapLookTest extends GameTest {

    void joinLookingAt(float yaw, float pitch) throws Exception {
        moveMouse(427, 240);
        frame();
        join("{'player':{'yaw':" + yaw + ",'pitch':" + pitch + "}}");
    }

    @Test
    void withoutAltTheMouseTurnsThePlayer() throws Exception {
        joinLookingAt(0, 0);
        moveMouse(527, 240);
        waitFor(() -> client.field_1724.method_36454() == 15);
    }

    @Test
    void withAltTheMouseTurnsOnlyTheCameraUntilReleased() throws Exception {
        joinLookingAt(10, 5);
        key(KeyEvent.VK_ALT, true);
        waitFor(SnapLook::isActive);
        moveMouse(527, 240);
        waitFor(() -> client.camera.getYaw() == 110);
        moveMouse(527, 470);
        waitFor(() -> client.camera.getPitch() == 90);
        assertEquals(10, client.field_1724.method_36454());
        assertEquals(5, client.field_1724.method_36455());

        key(KeyEvent.VK_ALT, false);
        waitFor(() -> !SnapLook.isActive());
        frame();
        assertEquals(10, client.camera.getYaw());
        assertEquals(5, client.camera.getPitch());
    }

    @Test
    void turningSnapLookOffWhileHeldRestoresThePlayer() throws Exception {
        joinLookingAt(10, 5);
        key(KeyEvent.VK_ALT, true);
        waitFor(SnapLook::isActive);
        VelariscoreConfig.snapLook = false;
        waitFor(() -> !SnapLook.isActive());
        frame();
        assertEquals(10, client.camera.getYaw());
        assertEquals(5, client.field_1724.method_36455());
    }
}
