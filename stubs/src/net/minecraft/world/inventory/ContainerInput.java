package net.minecraft.world.inventory;

/**
 * Stand-in for Minecraft's kinds of menu click.
 */
public enum ContainerInput {
	PICKUP,
	QUICK_MOVE,
	SWAP
}
