package net.minecraft.world.item;

/**
 * Stand-in for Minecraft's CreativeModeTab: only its type is asked for.
 */
public class CreativeModeTab {
	private final Type type;

	public CreativeModeTab(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public enum Type {
		CATEGORY,
		INVENTORY
	}
}
