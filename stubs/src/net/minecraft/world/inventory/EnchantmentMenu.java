package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's EnchantmentMenu: item and lapis, then the player's slots; 38 slots.
 */
public class EnchantmentMenu extends AbstractContainerMenu {
	public EnchantmentMenu(int containerId, Inventory inventory) {
		super(null, containerId);
		addOwnAndPlayerSlots(new SimpleContainer(2), inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Minecraft routes lapis to slot 1, one other item to 0; not here.
		return quickMoveBetween(index, 2, -1, 38);
	}
}
