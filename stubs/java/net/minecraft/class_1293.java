package net.minecraft;

/**
 * Minecraft stand-in: StatusEffectInstance (class_1293), an effect with the ticks it has left. The
 * stand-in draws no particles or icons, so it keeps neither choice.
 */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
    }

    public class_6880<class_1291> getEffectType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    /** Counts one tick down; true once the effect has run out. */
    boolean tick() {
        return --duration <= 0;
    }
}
