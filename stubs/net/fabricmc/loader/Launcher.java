/*
 * Reads only client entrypoints and mixin configs written as plain strings, while Fabric's loader
 * also accepts the object forms of both, other entrypoint kinds and language adapters.
 */
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for the Fabric loader: reads each fabric.mod.json on the class path, boots Mixin with
 * the mods' mixin configs, loads the game's and the mods' classes through itself so that the
 * mixins are applied, calls each client entrypoint, then starts the game.
 */
public class Launcher extends ClassLoader {
    static final Launcher INSTANCE = new Launcher();
    /** Set by Mixin through MixinService.offer. */
    static IMixinTransformer transformer;
    /** Packages of the game, Fabric API and the mods, whose classes this loader defines. */
    private final List<String> packages = new ArrayList<>(List.of("net.minecraft.", "net.fabricmc.fabric."));

    private Launcher() {
        super(Launcher.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        List<String> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(INSTANCE.getParent().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mod.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(e -> entrypoints.add(e.getAsString()));
                mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        // Only classes under an entrypoint's package, the game and Fabric API pass through the
        // mixin transformer here; Fabric's loader loads every mod class itself.
        entrypoints.forEach(name -> INSTANCE.packages.add(name.substring(0, name.lastIndexOf('.') + 1)));
        for (String name : entrypoints) {
            ((ClientModInitializer) INSTANCE.loadClass(name).getConstructor().newInstance()).onInitializeClient();
        }
        INSTANCE.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (packages.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, MixinService.readClass(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }
}
