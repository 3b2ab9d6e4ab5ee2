/*
 * Two shared, untyped object lists that any caller can read or fill. clear() empties both
 * together, and the private constructor stops anyone from creating an instance.
 */
package org.telretix.velaris.client.cache;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class VelarisCache {
    private VelarisCache() {}

    public static final List<Object> ENTITY_CACHE = new ArrayList<>();
    public static final List<Object> RENDER_CACHE = new ArrayList<>();

    public static void clear() {
        ENTITY_CACHE.clear();
        RENDER_CACHE.clear();
    }
}
