package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import net.minecraft.class_465;
import org.junit.jupiter.api.Test;

/**
 * The inventory's second row starts at x 347, y 241, a slot every 18 px. Hovering at x, 249 puts
 * the preview's left edge at x + 12 and its grid's first cell at x + 20, 259; the normal tooltip
 * would write the item's name in white at x + 12, y 237, in the preview's top padding.
 */
class ShulkerPreviewTest extends GameTest {
    static final String WORLD = "{'player':{'inventory':[null,null,null,null,null,null,null,null,null,"
            + "{'id':'red_shulker_box','contents':['diamond','stone']},{'id':'shulker_box','contents':['stone']},'stone',"
            + "{'id':'blue_shulker_box'}]}}";
    static final int EMPTY_CELL = 0xFF3D3D3D;

    static BufferedImage hover(int x) throws Exception {
        moveMouse(x, 249);
        return frame();
    }

    static void openInventory() throws Exception {
        join(WORLD);
        tap(KeyEvent.VK_E);
        waitFor(() -> client.field_1755 instanceof class_465);
    }

    @Test
    void filledBoxShowsItsItemsFramedInItsDyeColourOrPurpleUndyed() throws Exception {
        openInventory();
        BufferedImage red = hover(355);
        assertEquals(0xFFFF6666, red.getRGB(367, 280));
        assertNotEquals(EMPTY_CELL, red.getRGB(376, 260));
        assertNotEquals(EMPTY_CELL, red.getRGB(394, 260));
        assertEquals(EMPTY_CELL, red.getRGB(412, 260));
        assertEquals(0, count(red, 367, 238, 545, 245, 0xFFFFFFFF), "no normal tooltip's white name above the title");

        assertEquals(0xFF9B59B6, hover(373).getRGB(385, 280));
    }

    @Test
    void otherItemsBoxesWithoutContentsAndPreviewOffShowTheNormalTooltip() throws Exception {
        openInventory();
        assertNormalTooltip(hover(391), 403);
        assertNormalTooltip(hover(409), 421);
        VelariscoreConfig.shulkerPreview = false;
        assertNormalTooltip(hover(355), 367);
    }

    static void assertNormalTooltip(BufferedImage image, int left) {
        int background = image.getRGB(left - 2, 238);
        assertTrue((background & 0xFF) < 0x30 && (background >> 8 & 0xFF) < 0x30, "a dark tooltip beside the cursor");
        assertEquals(0, count(image, left, 240, left + 178, 320, EMPTY_CELL));
    }
}
