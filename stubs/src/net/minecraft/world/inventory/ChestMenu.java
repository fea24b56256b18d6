package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's ChestMenu: rows of nine chest slots, then the player's slots.
 */
public class ChestMenu extends AbstractContainerMenu {
	private final int containerRows;

	public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
		super(null, containerId);
		this.containerRows = rows;
		// Minecraft checks size against rows and calls startOpen; this stub doesn't.
		addOwnAndPlayerSlots(container, inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return quickMoveBetween(index, containerRows * 9, -1, slots.size());
	}
}
