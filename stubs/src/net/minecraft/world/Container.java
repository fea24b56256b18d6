package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's Container: items by container slot.
 */
public interface Container {
	int getContainerSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack stack);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	default void setChanged() {
	}
}
