// Stand-in for the part of Fabric Loader that hosts Mixin: a Mixin service for a plain JVM with the game on the class path.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.Constants;

public class HostMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    IMixinTransformerFactory transformerFactory; // handed over by MixinBootstrap; MixinAgent creates the transformer

    @Override public String getName() { return "Host"; }
    @Override public boolean isValid() { return true; }
    @Override public void offer(IMixinInternal internal) {
        super.offer(internal);
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
    }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    // getSideName() is final in MixinServiceAbstract and asks the platform agents, so SideAgent supplies CLIENT.
    @Override public Collection<String> getPlatformAgents() { return List.of(SideAgent.class.getName()); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override protected ILogger createLogger(String name) { return new StderrLogger(name); }

    // Class provider: everything is on the system class path.
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        // Fabric Loader loads game and mod classes through its own Knot class loader, while this
        // stub finds every class through the system class loader.
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    // Bytecode provider: the untransformed class files, read from the class path.
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }
    /**
     * The runTransformers argument is ignored, so the bytes are always the class file as it sits
     * on the class path, where Fabric Loader can hand back transformed bytes when it is true.
     */
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    public static class SideAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        @Override public void init() {}
        /**
         * Fabric Loader reports the side it was launched for, but this stub always reports the
         * client, so mixin configs and members marked for the server side alone are never
         * selected.
         */
        @Override public String getSideName() { return Constants.SIDE_CLIENT; }
        @Override public Collection<IContainerHandle> getMixinContainers() { return null; }
    }

    // Mixin's default logger drops everything. LoggerAdapterConsole prints WARN/ERROR/FATAL to stderr,
    // INFO to stdout and drops DEBUG/TRACE; this one also drops INFO.
    static class StderrLogger extends LoggerAdapterConsole {
        StderrLogger(String name) { super(name); }
        @Override public void log(Level level, String message, Object... params) { if (level.compareTo(Level.WARN) <= 0) super.log(level, message, params); }
        @Override public void log(Level level, String message, Throwable t) { if (level.compareTo(Level.WARN) <= 0) super.log(level, message, t); }
    }

    public static class Bootstrap implements IMixinServiceBootstrap {
        @Override public String getName() { return "Host"; }
        @Override public String getServiceClassName() { return HostMixinService.class.getName(); }
        @Override public void bootstrap() {}
    }

    public static class Properties implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}
        private final Map<IPropertyKey, Object> map = Collections.synchronizedMap(new HashMap<>());

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
        @Override public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
        @Override public String getPropertyString(IPropertyKey key, String def) {
            Object value = map.get(key);
            return value != null ? value.toString() : def;
        }
    }
}
