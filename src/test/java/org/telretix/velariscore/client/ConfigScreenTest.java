/*
 * Drives the mod's settings screen with real key presses and clicks, and checks the results in
 * rendered pixels. The first test opens the screen with Right Shift in a world where a worn helmet
 * makes the armor panel draw. It then turns Armor HUD off through its button and closes with Done.
 * The second test opens the screen over the inventory and checks that Done goes back there.
 */
package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import net.minecraft.class_437;
import net.minecraft.class_465;
import org.junit.jupiter.api.Test;

/** Buttons are centred on x 427: Armor HUD at y 74 to 94, Done at y 252 to 272. */
class ConfigScreenTest extends GameTest {

    @Test
    void rightShiftOpensTheSettingsWhereArmorHudTurnsOffAndDoneReturnsToTheGame() throws Exception {
        join("{'player':{'armor':{'head':'iron_helmet'}}}");
        // Black at 220, 465 belongs to the armor panel, which is drawn because of the helmet; it
        // must be gone once Armor HUD is off.
        assertEquals(0xFF000000, pixel(220, 465));
        rightShift("key");
        waitFor(() -> client.field_1755 instanceof VelariscoreConfigScreen);
        assertFalse(client.field_1755.method_25421());
        BufferedImage screen = frame();
        // Green inside the Armor HUD button's box, rows 74 to 93 and columns 317 to 536, shows the
        // option on; after the click that box must hold red and no green.
        assertTrue(count(screen, 317, 74, 537, 94, GREEN) > 0);
        assertTrue(count(screen, 300, 18, 560, 30, 0xFFFFAA00) > 0, "gold title");

        // The button's centre: x 427, and y 84, halfway between 74 and 94.
        click(427, 84);
        waitFor(() -> !VelariscoreConfig.armorHud);
        screen = frame();
        assertEquals(0, count(screen, 317, 74, 537, 94, GREEN));
        assertTrue(count(screen, 317, 74, 537, 94, RED) > 0);

        click(427, 262);
        waitFor(() -> client.field_1755 == null);
        assertNotEquals(0xFF000000, pixel(220, 465));
    }

    @Test
    void doneReturnsToTheScreenOpenWhenTheKeyWasPressed() throws Exception {
        join("{}");
        tap(KeyEvent.VK_E);
        waitFor(() -> client.field_1755 instanceof class_465);
        // Kept so the last wait can check that Done returns to this very screen object.
        class_437 inventory = client.field_1755;
        rightShift("key");
        waitFor(() -> client.field_1755 instanceof VelariscoreConfigScreen);
        click(427, 262);
        waitFor(() -> client.field_1755 == inventory);
    }
}
