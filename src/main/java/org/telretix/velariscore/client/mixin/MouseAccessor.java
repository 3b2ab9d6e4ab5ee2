/*
 * Exposes class_312's field_1789 and field_1787 as a getter and a setter each, used by casting a
 * class_312 instance to this interface.
 */
package org.telretix.velariscore.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Gives SnapLookMixin access to the two mouse delta fields of class_312.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public interface MouseAccessor {
    @Accessor("field_1789")
    double getDeltaX();

    @Accessor("field_1787")
    double getDeltaY();

    /**
     * The setters name the same fields as the getters, so writing 0 here clears what the getters
     * return.
     */
    @Accessor("field_1789")
    void setDeltaX(double deltaX);

    @Accessor("field_1787")
    void setDeltaY(double deltaY);
}
