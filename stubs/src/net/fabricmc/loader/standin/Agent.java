package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader, run as a java agent: it reads every fabric.mod.json on the class path, hands the
 * mods' mixin configs to Mixin, passes each class loaded from the class path through Mixin's transformer, and
 * calls each mod's main entrypoint. The side is the client, so both lists of a config apply.
 */
public final class Agent {
	/** Mixin, ASM, Gson, Guava, the JDK and this loader are never transformed. */
	private static final String[] UNTRANSFORMED = {
		"org/spongepowered/", "org/objectweb/asm/", "com/google/", "net/fabricmc/loader/", "java/", "javax/", "jdk/",
		"sun/", "com/sun/"
	};

	private Agent() {
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", StandInMixinService.class.getName());
		System.setProperty("mixin.bootstrapService", StandInMixinService.Bootstrap.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);

		List<JsonObject> mods = new ArrayList<>();
		Enumeration<URL> found = ClassLoader.getSystemResources("fabric.mod.json");
		while (found.hasMoreElements()) {
			try (Reader reader = new InputStreamReader(found.nextElement().openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
				mods.add(mod);
				if (mod.has("mixins")) {
					for (JsonElement config : mod.getAsJsonArray("mixins")) {
						// Each mixins entry must be a string here; Fabric Loader also accepts an
						// object with config and environment.
						Mixins.addConfiguration(config.getAsString());
					}
				}
			}
		}

		// Targets may only load once the environment has reached its default phase.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
					byte[] bytes) {
				if (loader != ClassLoader.getSystemClassLoader() || name == null || isUntransformed(name)) {
					return null;
				}
				try {
					String className = name.replace('/', '.');
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable failure) {
					// The JVM would swallow this and load the class unchanged; a failed mixin stops the game.
					System.err.println("Mixin transformation of " + name + " failed:");
					failure.printStackTrace();
					System.err.flush();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});

		for (JsonObject mod : mods) {
			// Only main entrypoints run, even though the side is the client; Fabric Loader on a
			// client also runs client entrypoints.
			if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has("main")) {
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
					Class<?> type = Class.forName(entrypoint.getAsString());
					((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
				}
			}
			System.out.println("Loaded mod " + mod.get("id").getAsString() + " (" + mod.get("name").getAsString() + ")");
		}
	}

	private static boolean isUntransformed(String name) {
		for (String prefix : UNTRANSFORMED) {
			if (name.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}
}
