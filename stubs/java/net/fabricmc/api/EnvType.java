package net.fabricmc.api;

/** Fabric Loader stand-in: the physical side a class belongs to. */
public enum EnvType {
    CLIENT,
    SERVER
}
