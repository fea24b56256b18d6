/*
 * Gives Mixin a service that reads class bytes from the system class loader's resources and loads
 * classes with that same loader. It keeps the transformer factory Mixin offers in a static field,
 * which Agent reads after bootstrap. Bootstrap names the service, and Properties holds Mixin's
 * global properties in a map keyed by each key's name.
 */
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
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

/**
 * Stand-in loader's Mixin service: every class comes from the JVM's class path, read as bytes for Mixin and loaded
 * by the system class loader, where the agent's transformer applies the mixins.
 */
public final class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	private static final String NAME = "Stand-in Fabric Loader";

	/** Handed to the service by Mixin during its bootstrap; the agent creates its transformer from it. */
	static IMixinTransformerFactory transformerFactory;

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory) {
			transformerFactory = (IMixinTransformerFactory) internal;
		}
		super.offer(internal);
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return Collections.emptyList();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, ClassLoader.getSystemClassLoader());
	}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return findClass(name, initialize);
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
			throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(in.readAllBytes()).accept(node, readerFlags);
			return node;
		}
	}

	/** Names this service to Mixin's bootstrap; nothing else to start. */
	public static final class Bootstrap implements IMixinServiceBootstrap {
		@Override
		public String getName() {
			return NAME;
		}

		@Override
		public String getServiceClassName() {
			return StandInMixinService.class.getName();
		}

		@Override
		public void bootstrap() {
		}
	}

	/** Mixin's global properties, kept in a map; Mixin finds it through META-INF/services. */
	public static final class Properties implements IGlobalPropertyService {
		private final Map<String, Object> values = new HashMap<>();

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) {
			return (T) values.get(key.toString());
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			values.put(key.toString(), value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) values.getOrDefault(key.toString(), defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = values.get(key.toString());
			return value == null ? defaultValue : value.toString();
		}
	}

	private record Key(String name) implements IPropertyKey {
		@Override
		public String toString() {
			return name;
		}
	}
}
