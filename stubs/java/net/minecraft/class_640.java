package net.minecraft;

/** Minecraft stand-in: PlayerListEntry (class_640), one player in the player list. */
public class class_640 {
    private final int latency;

    public class_640(int latency) {
        this.latency = latency;
    }

    public int method_2959() {
        return latency;
    }
}
