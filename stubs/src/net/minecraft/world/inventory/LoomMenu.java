package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's LoomMenu: banner, dye, pattern and result, then the player's slots; hotbar from 31, 40 slots.
 */
public class LoomMenu extends AbstractContainerMenu {
	public LoomMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(4), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Never routes banners, dyes or patterns in, unlike Minecraft.
		return quickMoveBetween(index, 4, 31, 40);
	}
}
