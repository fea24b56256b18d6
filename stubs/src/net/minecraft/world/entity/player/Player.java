package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's Player: its inventory, its inventory menu and its game mode.
 */
public class Player {
	private final Inventory inventory = new Inventory(new EntityEquipment());
	public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
	private boolean creative;

	public Inventory getInventory() {
		return inventory;
	}

	/** True in creative mode. */
	public boolean hasInfiniteMaterials() {
		return creative;
	}

	public void setCreative(boolean creative) {
		this.creative = creative;
	}

	public void drop(ItemStack stack) {
		// Only prints; Minecraft spawns a dropped item.
		System.out.println("Dropped " + stack);
	}
}
