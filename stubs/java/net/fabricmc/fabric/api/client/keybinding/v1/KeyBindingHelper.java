/*
 * Appends the binding straight to the running client's key array, so the client must already
 * exist; a second binding with the same translation key throws.
 */
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.Arrays;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;

/** Fabric API stand-in: adds a mod's key binding to the game options' key list, once per name. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_315 options = class_310.method_1551().field_1690;
        for (class_304 existing : options.allKeys) {
            if (existing.getTranslationKey().equals(keyBinding.getTranslationKey())) {
                throw new IllegalArgumentException("A key binding named " + keyBinding.getTranslationKey() + " is already registered");
            }
        }
        options.allKeys = Arrays.copyOf(options.allKeys, options.allKeys.length + 1);
        options.allKeys[options.allKeys.length - 1] = keyBinding;
        return keyBinding;
    }
}
