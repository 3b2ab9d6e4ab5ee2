package net.minecraft;

/**
 * Minecraft stand-in: Identifier (class_2960), a namespace and a path. Nothing that runs here reads
 * them back, so the stand-in keeps neither.
 */
public final class class_2960 {
    private class_2960() {}

    public static class_2960 method_60654(String id) {
        return new class_2960();
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960();
    }
}
