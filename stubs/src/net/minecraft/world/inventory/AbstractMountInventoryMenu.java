package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's AbstractMountInventoryMenu (horses and the like): the mount's slots, then the player's.
 */
public abstract class AbstractMountInventoryMenu extends AbstractContainerMenu {
	private final Container mountContainer;

	protected AbstractMountInventoryMenu(int containerId, Inventory inventory, Container mountContainer) {
		super(null, containerId);
		this.mountContainer = mountContainer;
		addOwnAndPlayerSlots(mountContainer, inventory);
	}

	/** The hotbar starts 27 storage slots after the mount's own. */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		int ownSlots = mountContainer.getContainerSize();
		int useRowStart = ownSlots + 27;
		return quickMoveBetween(index, ownSlots, useRowStart, useRowStart + 9);
	}
}
