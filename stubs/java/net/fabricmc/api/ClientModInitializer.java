package net.fabricmc.api;

/** Fabric Loader stand-in: the "client" entry point type named in fabric.mod.json. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
