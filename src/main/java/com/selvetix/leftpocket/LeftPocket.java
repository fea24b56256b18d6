package com.selvetix.leftpocket;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric mod entry point for Bigger Inventory.
 *
 * <p>The mod distributes its behavior through Sponge Mixins so slot ranges, click handling, and GUI layout
 * are modified consistently in common code.</p>
 */
public final class LeftPocket implements ModInitializer {
	/**
	 * Namespace for this mod's resources; the extension texture identifier is built from it.
	 */
	public static final String MOD_ID = "bigger-inventory";

	/**
	 * Nothing to register at startup; all behavior is applied through the declared mixins.
	 */
	@Override
	public void onInitialize() {
	}
}
