package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's BeaconMenu: the payment slot, then the player's slots; hotbar from 28, 37 slots.
 */
public class BeaconMenu extends AbstractContainerMenu {
	public BeaconMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(1), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Never routes to the payment slot, unlike Minecraft.
		return quickMoveBetween(index, 1, 28, 37);
	}
}
