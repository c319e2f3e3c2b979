// Stand-in for Forge's mod loader and its Mixin service.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launcher extends ClassLoader {
    static IMixinTransformer transformer; // made on first use

    public Launcher(ClassLoader parent) { super(parent); }

    public static void main(String[] args) throws Exception {
        // Constructs the named class straight away; Forge's loader finds mod classes by scanning
        // for @Mod before constructing them.
        new Launcher(Launcher.class.getClassLoader()).loadClass(args[0]).getConstructor().newInstance();
    }

    static byte[] read(String file) throws IOException {
        try (var in = Launcher.class.getResourceAsStream("/" + file)) { return in.readAllBytes(); }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.selnonia.")) return super.loadClass(name, resolve);
        var loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        try {
            if (transformer == null) {
                MixinBootstrap.init();
                Mixins.addConfiguration(new String(read("META-INF/mods.toml")).replaceAll("(?s).*config=\"([^\"]*)\".*", "$1"));
                // Fixed to the client side; Forge takes the side from the distribution it runs as.
                MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
                transformer = ((Service) MixinService.getService()).transformer();
            }
            var bytes = transformer.transformClassBytes(name, name, read(name.replace('.', '/') + ".class"));
            return defineClass(name, bytes, 0, bytes.length);
        } catch (Exception e) { throw new ClassNotFoundException(name, e); }
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        static final Map<IPropertyKey, Object> properties = new HashMap<>();

        IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
        public void wire(Phase phase, IConsumer<Phase> gotoPhase) { gotoPhase.accept(Phase.DEFAULT); }
        public String getName() { return "Launcher"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return Launcher.class.getResourceAsStream("/" + name); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            var node = new ClassNode();
            new ClassReader(read(name.replace('.', '/') + ".class")).accept(node, flags);
            return node;
        }
        public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
        public String getPropertyString(IPropertyKey key, String def) { return getProperty(key, def); }
    }
}
