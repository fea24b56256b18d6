package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's CraftingMenu: the result and the 3x3 grid, then the player's slots; hotbar from 37, 46 slots.
 */
public class CraftingMenu extends RecipeBookMenu {
	public CraftingMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(10), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Player slots skip the grid, unlike Minecraft.
		return quickMoveBetween(index, 10, 37, 46);
	}
}
