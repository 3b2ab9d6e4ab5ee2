package net.minecraft.client.main;

import java.nio.file.Path;

import net.fabricmc.loader.Loader;
import net.minecraft.class_310;

/**
 * Minecraft stand-in: the client's main class. It opens the game, runs the loader's client entry
 * points, joins the world in the world file given on the command line and plays until the window
 * is closed. Run it with the loader's agent: see the README.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: Main <world file>");
            System.exit(2);
        }
        class_310 client = new class_310();
        Loader.runClientEntrypoints();
        client.joinWorld(Path.of(args[0]));
        client.run();
    }
}
