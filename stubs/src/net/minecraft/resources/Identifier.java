package net.minecraft.resources;

/**
 * Stand-in for Minecraft's Identifier: a namespace and a path.
 */
public record Identifier(String namespace, String path) {
	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	/**
	 * Unlike the game's, never validates or throws.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
