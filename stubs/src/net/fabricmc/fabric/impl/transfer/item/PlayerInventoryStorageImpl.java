package net.fabricmc.fabric.impl.transfer.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the Fabric Transfer API's player inventory storage: items offered to the player's main slots, and the
 * container slot of each hand.
 */
public class PlayerInventoryStorageImpl {
	private final Inventory inventory;

	public PlayerInventoryStorageImpl(Inventory inventory) {
		this.inventory = inventory;
	}

	/** The selected hotbar slot for the main hand, container slot 40 for the offhand. */
	public int getHandSlot(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.selected : 40;
	}

	/** Puts the stack into the 36 main slots, onto matching stacks first; returns how many went in. */
	public long offer(ItemStack stack) {
		int before = stack.getCount();
		for (int pass = 0; pass < 2; pass++) {
			for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
				ItemStack held = inventory.getItem(slot);
				if (pass == 0 && !held.isEmpty() && ItemStack.isSameItem(held, stack)) {
					held.grow(stack.split(held.getMaxStackSize() - held.getCount()).getCount());
				} else if (pass == 1 && held.isEmpty()) {
					inventory.setItem(slot, stack.split(stack.getMaxStackSize()));
				}
			}
		}
		return before - stack.getCount();
	}
}
