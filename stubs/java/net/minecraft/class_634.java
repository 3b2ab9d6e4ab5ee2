package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Minecraft stand-in: ClientPlayNetworkHandler (class_634), holding the player list. */
public class class_634 {
    private final Map<UUID, class_640> playerList = new HashMap<>();

    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }

    /**
     * The game fills this list from server packets instead.
     */
    public void addPlayer(UUID uuid, class_640 entry) {
        playerList.put(uuid, entry);
    }
}
