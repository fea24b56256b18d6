package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's BrewingStandMenu: bottles, ingredient and fuel, then the player's slots; hotbar from 32, 41 slots.
 */
public class BrewingStandMenu extends AbstractContainerMenu {
	public BrewingStandMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(5), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Never routes to bottle, ingredient or fuel, unlike Minecraft.
		return quickMoveBetween(index, 5, 32, 41);
	}
}
