package net.fabricmc.loader;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Fabric Loader stand-in, started as a Java agent (-javaagent): it reads each fabric.mod.json on
 * the class path, has the real Mixin library apply the mixin configs it lists to classes as they
 * load, and calls the "client" entry points when the game stand-in starts. A mixin that fails to
 * apply stops the game at once, as the real loader crashes it.
 */
public final class Loader {
    private static final List<String> CLIENT_ENTRYPOINTS = new ArrayList<>();
    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);
    private static Instrumentation instrumentation;
    private static IMixinTransformer transformer;

    private Loader() {}

    public static void premain(String args, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", LoaderMixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Enumeration<URL> mods = ClassLoader.getSystemResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entry : entrypoints.getAsJsonArray("client")) CLIENT_ENTRYPOINTS.add(entry.getAsString());
            }
        }
        // Mixin selects and prepares its configs only on these phase changes, as the real loader does.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = LoaderMixinService.transformerFactory.createTransformer();
        instrumentation = inst;
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return Loader.transform(loader, name, bytes);
            }
        });
    }

    /** Called by the game stand-in once its client exists: runs every "client" entry point. */
    public static void runClientEntrypoints() throws ReflectiveOperationException {
        if (transformer == null) {
            throw new IllegalStateException("The loader is not running: start the game with -javaagent:<the loader's agent jar>");
        }
        for (String name : CLIENT_ENTRYPOINTS) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    private static byte[] transform(ClassLoader loader, String name, byte[] bytes) {
        if (loader != ClassLoader.getSystemClassLoader() || name == null || TRANSFORMING.get()
                || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/") || name.startsWith("net/fabricmc/loader/")) {
            return null;
        }
        TRANSFORMING.set(true);
        try {
            byte[] result = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            if (result == bytes) return null;
            defineGeneratedClasses(name, result);
            return result;
        } catch (Throwable failure) {
            // The JVM would ignore the failure and load the class without its mixins. The report
            // goes straight to the process's stderr, which a test runner does not swallow.
            PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
            err.println("Mixin could not transform " + name + "; the game stops.");
            failure.printStackTrace(err);
            Runtime.getRuntime().halt(1);
            return null;
        } finally {
            TRANSFORMING.set(false);
        }
    }

    /**
     * Mixin gives each mixin's inner class (such as a switch map) a new name beside its target and
     * makes it on request. No class file holds it, so it is defined here, in the target's package.
     */
    private static void defineGeneratedClasses(String name, byte[] result) throws ReflectiveOperationException {
        ClassReader reader = new ClassReader(result);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset == 0 || result[offset - 1] != 7) continue; // 7: CONSTANT_Class
            String reference = reader.readUTF8(offset, buffer);
            if (!reference.startsWith(name + "$") || ClassLoader.getSystemResource(reference + ".class") != null) continue;
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), reference.replace('/', '.'));
            if (generated == null) continue;
            String pkg = name.substring(0, name.lastIndexOf('/')).replace('/', '.');
            for (Class<?> loaded : instrumentation.getAllLoadedClasses()) {
                if (loaded.getClassLoader() == ClassLoader.getSystemClassLoader() && loaded.getPackageName().equals(pkg)) {
                    MethodHandles.privateLookupIn(loaded, MethodHandles.lookup()).defineClass(generated);
                    break;
                }
            }
        }
    }
}
