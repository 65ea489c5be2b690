// Stand-in for the part of Fabric Loader that applies mixins: a Java agent that runs sponge-mixin on the plain class path.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Objects;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        // Must be set before MixinBootstrap is initialised: its static initialiser boots the service.
        System.setProperty("mixin.service", HostMixinService.class.getName());
        System.setProperty("mixin.bootstrapService", HostMixinService.Bootstrap.class.getName());
        // Without these, an injector that matches nothing (unless it or its config sets require) and a
        // @Mixin target class that does not exist only log a warning and are skipped.
        System.setProperty("mixin.debug.countInjections", "true");
        System.setProperty("mixin.debug.strict.targets", "true");
        MixinBootstrap.init();

        JsonObject mod;
        InputStream json = Objects.requireNonNull(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), "fabric.mod.json not on the class path");
        try (InputStreamReader in = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            mod = new Gson().fromJson(in, JsonObject.class);
        }
        for (JsonElement entry : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
            if (entry.isJsonPrimitive()) {
                Mixins.addConfiguration(entry.getAsString());
                continue;
            }
            JsonObject config = entry.getAsJsonObject();
            // One JVM runs the client and its integrated server, so only dedicated-server configs are left out.
            if (config.has("environment") && config.get("environment").getAsString().equals("server")) continue;
            Mixins.addConfiguration(config.get("config").getAsString());
        }

        // gotoPhase is private; configs are selected for the phase current at the first transformation, which must be DEFAULT.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    // The JVM ignores a transformer's exception and loads the class unchanged, so a mixin that
                    // cannot apply would be skipped silently: report it and stop the JVM instead.
                    System.err.println("Mixin failed on class " + name + ":");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
