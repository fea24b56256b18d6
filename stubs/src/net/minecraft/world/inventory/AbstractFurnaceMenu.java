package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's AbstractFurnaceMenu: ingredient, fuel and result, then the player's slots; hotbar from 30, 39 slots.
 */
public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {
	public AbstractFurnaceMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(3), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Never routes to ingredient or fuel, unlike Minecraft.
		return quickMoveBetween(index, 3, 30, 39);
	}
}
