package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Minecraft stand-in: LivingEntity (class_1309): health, equipment, status effects and item use. */
public abstract class class_1309 extends class_1297 {
    private float health = 20;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private boolean usingItem;
    private int itemUseTime;

    public float method_6032() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.MAINHAND);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.OFFHAND);
    }

    /** Adds the effect, or lengthens one already there; false when the one there lasts longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = effects.get(effect.getEffectType());
        if (current != null && current.getDuration() >= effect.getDuration()) return false;
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6115() {
        return usingItem;
    }

    public int method_6048() {
        return itemUseTime;
    }

    /** One game tick: effects count down and end at 0; a held use key keeps using a usable item. */
    public void tick(boolean useKeyHeld) {
        effects.values().removeIf(class_1293::tick);
        usingItem = useKeyHeld && (method_6047().method_7909().isUsable() || method_6079().method_7909().isUsable());
        itemUseTime = usingItem ? itemUseTime + 1 : 0;
    }
}
