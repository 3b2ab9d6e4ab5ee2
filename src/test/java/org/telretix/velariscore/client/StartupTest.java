/*
 * Checks that the game loaded the mod through its mod file, so that both key bindings are
 * registered and exactly the expected mixins were merged. It also checks that clear empties both
 * lists of the VelarisCache in each of the two packages.
 */
package org.telretix.velariscore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_304;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.telretix.velariscore.client.cache.VelarisCache;

class StartupTest extends GameTest {

    @Test
    void gameStartsTheModFromItsModFileWithAllMixinsApplied() throws Exception {
        join("{}");
        List<String> keys = Arrays.stream(client.field_1690.allKeys).map(class_304::getTranslationKey).toList();
        assertTrue(keys.containsAll(List.of("key.velaris.config", "key.velaris.zoom")));
        // The zoom binding in the options must be the very object that VelariscoreClient holds.
        assertEquals(VelariscoreClient.zoomKey, client.field_1690.allKeys[keys.indexOf("key.velaris.zoom")]);

        Set<String> applied = new HashSet<>();
        // Mixin marks each method it merges with MixinMerged, which names the mixin; the simple
        // class name after the last dot is what gets collected.
        for (String target : List.of("class_310", "class_312", "class_329", "class_4184", "class_465")) {
            for (Method method : Class.forName("net.minecraft." + target).getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null) applied.add(merged.mixin().substring(merged.mixin().lastIndexOf('.') + 1));
            }
        }
        // An exact set, so a missing mixin, or an extra one merged into these five classes, fails
        // the test.
        assertEquals(Set.of("CameraSnapLookMixin", "CrosshairTargetMixin", "DynamicCrosshairMixin", "MouseAccessor",
                "ShulkerPreviewMixin", "SnapLookMixin"), applied);
    }

    @Test
    void cacheClearEmptiesBothLists() {
        VelarisCache.ENTITY_CACHE.add("entity");
        VelarisCache.RENDER_CACHE.add("render");
        VelarisCache.clear();
        assertTrue(VelarisCache.ENTITY_CACHE.isEmpty() && VelarisCache.RENDER_CACHE.isEmpty());
        // The same check repeated on the VelarisCache in org.telretix.velaris.
        org.telretix.velaris.client.cache.VelarisCache.ENTITY_CACHE.add("entity");
        org.telretix.velaris.client.cache.VelarisCache.RENDER_CACHE.add("render");
        org.telretix.velaris.client.cache.VelarisCache.clear();
        assertTrue(org.telretix.velaris.client.cache.VelarisCache.ENTITY_CACHE.isEmpty()
                && org.telretix.velaris.client.cache.VelarisCache.RENDER_CACHE.isEmpty());
    }
}
