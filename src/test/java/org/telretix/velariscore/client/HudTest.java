/*
 * Checks each HUD feature of the mod from rendered frames, at the fixed coordinates in the class
 * comment, after join has switched every flag on. Worlds set the armor, health, latency, target
 * and held items. Tests also vary the frame cap, mouse buttons, open screens and perspective, then
 * read single pixels or colour counts in small boxes.
 */
package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * The window is 854 by 480: the armor panel's cells start at x 221, y 458; the mod's crosshair is
 * centred on 426, 239 and the game's on 427, 240; the FPS line is at y 4 and the ping line at y 16.
 */
class HudTest extends GameTest {
    /**
     * CELL is the colour of an empty armor cell; BLUE and ENTITY_RED are crosshair colours, for a
     * held bow and for an entity target.
     */
    static final int CX = 426, CY = 239, CELL = 0xFF1C1C1C, BLUE = 0xFF00AAFF, ENTITY_RED = 0xFFFF3333;

    @Test
    void armorPanelShowsWornPiecesHelmetToBootsAndNothingWithoutArmor() throws Exception {
        join("{'player':{'armor':{'head':'iron_helmet','feet':'iron_boots'}}}");
        BufferedImage image = frame();
        // Cells are 20 pixels apart, from helmet to boots, so x 224, 244 and 284 sample cells one,
        // two and four. The helmet and boots hide cell colour in cells one and four, and the empty
        // chest cell shows CELL.
        assertEquals(0xFF000000, image.getRGB(220, 465));
        assertNotEquals(CELL, image.getRGB(224, 461));
        assertEquals(CELL, image.getRGB(244, 461));
        assertNotEquals(CELL, image.getRGB(284, 461));

        join("{}");
        assertNotEquals(0xFF000000, pixel(220, 465));
    }

    @Test
    void vignetteShowsAtHealthEightAndNotAtNine() throws Exception {
        join("{'player':{'health':8}}");
        boolean shown = false;
        // If any of up to 150 frames shows the left edge differing from the centre, that counts as
        // the vignette.
        for (int i = 0; i < 150 && !shown; i++) {
            BufferedImage image = frame();
            shown = image.getRGB(0, 300) != image.getRGB(427, 300);
        }
        assertTrue(shown);

        join("{'player':{'health':9}}");
        // At health 9, all 50 frames must keep the edge and the centre equal.
        for (int i = 0; i < 50; i++) {
            BufferedImage image = frame();
            assertEquals(image.getRGB(427, 300), image.getRGB(0, 300));
        }
    }

    @Test
    void pingColourFollowsItsThresholds() throws Exception {
        // Pairs of latency and expected colour on either side of the thresholds: 49 gives green,
        // 50 yellow and 100 red.
        int[][] cases = {{49, GREEN}, {50, YELLOW}, {100, RED}};
        for (int[] ping : cases) {
            join("{'latency':" + ping[0] + "}");
            // The ping line at y 16 falls within rows 15 to 26, at the right side from x 760 to
            // 853.
            assertTrue(count(frame(), 760, 15, 854, 27, ping[1]) > 0, "ping " + ping[0]);
        }
    }

    @Test
    void fpsColourFollowsTheSmoothedFrameRate() throws Exception {
        join("{}");
        client.field_1690.maxFps.method_41748(30);
        // At a 30 frame cap, the FPS line in rows 3 to 14 turns red.
        waitFor(() -> count(client.lastFrame, 760, 3, 854, 15, RED) > 0);
        client.field_1690.maxFps.method_41748(66); // climbing to 60 or more, not stopping below it
        waitFor(() -> count(client.lastFrame, 760, 3, 854, 15, YELLOW) > 0);
    }

    @Test
    void crosshairColourTakesFlashThenEntityThenBow() throws Exception {
        join("{'target':'hostile','player':{'mainHand':'bow'}}");
        // An entity target outranks the bow: the crosshair is red even though a bow is held.
        assertEquals(ENTITY_RED, pixel(CX, CY));
        // A left click flashes the crosshair white over the entity red, after which the red
        // returns.
        click(427, 300);
        waitFor(() -> client.lastFrame.getRGB(CX, CY) == 0xFFFFFFFF);
        waitFor(() -> client.lastFrame.getRGB(CX, CY) == ENTITY_RED);

        join("{'target':'block','player':{'offHand':'bow'}}");
        // A block is not an entity, so a bow in the off hand gives blue.
        assertEquals(BLUE, pixel(CX, CY));
    }

    @Test
    void bowGapShrinksWhileTheBowIsDrawn() throws Exception {
        join("{'player':{'mainHand':'bow'}}");
        // With the bow not drawn, the arm reaches 3 pixels right of the centre.
        assertEquals(BLUE, pixel(CX + 3, CY));
        moveMouse(427, 300);
        mouse(3, true);
        // Just after the right button is pressed, the gap widens: the arm is at 8 and pixel 3 is
        // clear. Drawing then narrows it until pixel 2 is covered, and releasing widens it again.
        waitFor(() -> client.lastFrame.getRGB(CX + 8, CY) == BLUE && client.lastFrame.getRGB(CX + 3, CY) != BLUE);
        waitFor(() -> client.lastFrame.getRGB(CX + 2, CY) == BLUE);
        mouse(3, false);
        waitFor(() -> client.lastFrame.getRGB(CX + 2, CY) != BLUE);
    }

    @Test
    void crosshairHiddenUnderAScreenAndInThirdPerson() throws Exception {
        join("{}");
        assertEquals(0xFFFFFFFF, pixel(CX, CY));
        rightShift("key"); // the settings leave the centre of the screen uncovered
        waitFor(() -> client.field_1755 instanceof VelariscoreConfigScreen);
        BufferedImage image = frame();
        // The centre matching the pixel 20 to its left means no crosshair is drawn.
        assertEquals(image.getRGB(CX - 20, CY), image.getRGB(CX, CY));
        tap(KeyEvent.VK_ESCAPE);
        waitFor(() -> client.field_1755 == null);
        tap(KeyEvent.VK_F5);
        waitFor(() -> !client.field_1690.method_31044().method_31034());
        // After F5 the centre is no longer white.
        assertNotEquals(0xFFFFFFFF, pixel(CX, CY));
    }

    @Test
    void gamesCrosshairIsCancelledOnlyWhileDynamicCrosshairIsOn() throws Exception {
        join("{}");
        // 421, 240 lies on the game's own crosshair, 6 pixels left of its centre; it must not be
        // white while the flag is on.
        assertNotEquals(0xFFFFFFFF, pixel(421, 240));
        VelariscoreConfig.dynamicCrosshair = false;
        assertEquals(0xFFFFFFFF, pixel(421, 240));
        // With the flag off, the mod's crosshair arm 4 pixels left of its centre is gone as well.
        assertNotEquals(0xFFFFFFFF, pixel(CX - 4, CY));
    }
}
