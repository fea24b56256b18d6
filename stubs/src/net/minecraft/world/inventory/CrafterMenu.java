package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's CrafterMenu: the 3x3 grid, then the player's slots; 45 slots.
 */
public class CrafterMenu extends AbstractContainerMenu {
	public CrafterMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(9), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return quickMoveBetween(index, 9, -1, 45);
	}
}
