package net.minecraft;

/** Minecraft stand-in: DataComponentTypes (class_9334). */
public final class class_9334 {
    private class_9334() {}

    /** CONTAINER: the items kept in a shulker box item. */
    public static final class_9331<class_9288> field_49622 = new class_9331<>();
    /** TOOL */
    public static final class_9331<class_9424> field_50077 = new class_9331<>();
}
