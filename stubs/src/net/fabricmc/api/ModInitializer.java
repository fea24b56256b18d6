package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's common entrypoint type: the loader creates each {@code main} entrypoint of a
 * fabric.mod.json and calls this once.
 */
public interface ModInitializer {
	void onInitialize();
}
