/*
 * Checks that holding Alt turns only the camera while the player's yaw and pitch stay put.
 * Releasing Alt, or switching SnapLook off in the settings, must put the camera back on the
 * player's view; without Alt, the mouse turns the player.
 */
package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;
import org.telretix.velariscore.client.feature.SnapLook;

/**
 * At the default sensitivity the game turns the player 0.15 degrees per pixel of mouse movement;
 * SnapLook turns the camera as far. Settings: the SnapLook toggle is at y 170 to 190, Done at 252.
 */
class SnapLookTest extends GameTest {

    void joinLookingAt(float yaw, float pitch) throws Exception {
        join("{}");
        // The pointer is centred first, so later moves are measured from 427, 240. The frame lets
        // the game take in that position before the world with the wanted view loads.
        moveMouse(427, 240);
        frame();
        join("{'player':{'yaw':" + yaw + ",'pitch':" + pitch + "}}");
    }

    static void waitForCamera(float yaw, float pitch) throws InterruptedException {
        waitFor(() -> Math.abs(client.camera.getYaw() - yaw) < 1e-3 && Math.abs(client.camera.getPitch() - pitch) < 1e-3);
    }

    @Test
    void withoutAltTheMouseTurnsThePlayer() throws Exception {
        joinLookingAt(0, 0);
        moveMouse(527, 240);
        // 100 pixels right at 0.15 degrees a pixel gives yaw 0 + 15.
        waitFor(() -> client.field_1724.method_36454() == 15);
    }

    @Test
    void withAltTheMouseTurnsOnlyTheCameraAsFarUntilReleased() throws Exception {
        joinLookingAt(10, 5);
        key(KeyEvent.VK_ALT, true);
        waitFor(SnapLook::isActive);
        moveMouse(527, 240);
        // Camera yaw is 10 + 15 = 25, and pitch stays at 5.
        waitForCamera(25, 5);
        frame();
        assertEquals(25, client.camera.getYaw(), 1e-3); // the mouse has stopped
        client.field_1690.method_42495().method_41748(1.0); // 0.6144 degrees a pixel
        // 230 pixels down at 0.6144 degrees a pixel is about 141 degrees, so the pitch ends at 90
        // rather than 146. Yaw stays 25 because x does not change.
        moveMouse(527, 470);
        waitForCamera(25, 90);
        assertEquals(10, client.field_1724.method_36454());
        assertEquals(5, client.field_1724.method_36455());

        key(KeyEvent.VK_ALT, false);
        waitFor(() -> !SnapLook.isActive());
        waitForCamera(10, 5);
    }

    @Test
    void turningSnapLookOffInTheSettingsWhileHeldRestoresThePlayersView() throws Exception {
        joinLookingAt(10, 5);
        key(KeyEvent.VK_ALT, true);
        waitFor(SnapLook::isActive);
        moveMouse(527, 340);
        // 100 pixels each way gives 10 + 15 and 5 + 15.
        waitForCamera(25, 20);
        rightShift("key");
        waitFor(() -> client.field_1755 instanceof VelariscoreConfigScreen);
        // The centre of the SnapLook toggle, halfway between 170 and 190; Done's centre follows at
        // 262.
        click(427, 180);
        waitFor(() -> !VelariscoreConfig.snapLook);
        click(427, 262);
        waitFor(() -> client.field_1755 == null && !SnapLook.isActive());
        waitForCamera(10, 5);
        assertEquals(10, client.field_1724.method_36454());
        assertEquals(5, client.field_1724.method_36455());
    }
}
