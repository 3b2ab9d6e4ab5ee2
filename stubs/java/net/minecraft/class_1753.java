package net.minecraft;

/** Minecraft stand-in: BowItem (class_1753). */
public class class_1753 extends class_1792 {
    public class_1753(String id) {
        super(id);
    }

    @Override
    public boolean isUsable() {
        // True even with no arrows, unlike the game's bow, which needs arrows outside creative
        // mode.
        return true;
    }
}
