package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Minecraft stand-in: PlayerEntity (class_1657); the main hand is the first hotbar slot. */
public abstract class class_1657 extends class_1309 {
    public final List<class_1799> inventory = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.MAINHAND ? inventory.get(0) : super.method_6118(slot);
    }
}
