package net.minecraft.world.inventory;

/**
 * Stand-in for Minecraft's RecipeBookMenu: the menus that a recipe book serves.
 */
public abstract class RecipeBookMenu extends AbstractContainerMenu {
	protected RecipeBookMenu(MenuType<?> menuType, int containerId) {
		super(menuType, containerId);
	}
}
