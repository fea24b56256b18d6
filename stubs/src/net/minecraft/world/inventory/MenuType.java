package net.minecraft.world.inventory;

/**
 * Stand-in for Minecraft's MenuType: only named by the menus' constructors.
 */
public final class MenuType<T extends AbstractContainerMenu> {
	private MenuType() {
	}
}
