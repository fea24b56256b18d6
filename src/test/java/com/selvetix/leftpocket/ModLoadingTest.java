package com.selvetix.leftpocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * The stand-in loader handed the mod's mixin config to Mixin, and Mixin's audit applies every mixin of it, common
 * and client, each injector finding its target (defaultRequire 1; a failure stops the JVM).
 */
class ModLoadingTest {
	@Test
	void auditAppliesEveryMixinOfTheConfig() {
		// The audit loads each target now, so every mixin is applied here rather than when the
		// game first uses its class.
		MixinEnvironment.getCurrentEnvironment().audit();
		assertEquals(List.of("bigger-inventory.mixins.json"), MixinEnvironment.getCurrentEnvironment().getMixinConfigs());

		JsonObject config = new JsonParser().parse(new InputStreamReader(
				getClass().getResourceAsStream("/bigger-inventory.mixins.json"))).getAsJsonObject();
		// getAsJsonArray gives null for a missing list, so the config needs both; the merge
		// changes only this parsed copy.
		config.getAsJsonArray("mixins").addAll(config.getAsJsonArray("client"));
		config.getAsJsonArray("mixins").forEach(mixin -> assertFalse(Mixins.getMixinsForClass(
				config.get("package").getAsString() + "." + mixin.getAsString()).isEmpty(), mixin + " not applied"));
	}
}
