/*
 * Holds two shared, mutable lists of untyped objects in a class that cannot be instantiated;
 * callers add and read entries directly through the public fields, and clear empties both lists in
 * one call.
 */
package org.telretix.velariscore.client.cache;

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
