package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's ShulkerBoxMenu: the box's 27 slots, then the player's slots.
 */
public class ShulkerBoxMenu extends AbstractContainerMenu {
	private final Container container = new SimpleContainer(27);

	public ShulkerBoxMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		// Minecraft's box slots refuse shulker boxes; these plain slots accept any item.
		addOwnAndPlayerSlots(container, inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return quickMoveBetween(index, container.getContainerSize(), -1, slots.size());
	}
}
