package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's AbstractContainerMenu: the slots of a menu, the stack the mouse carries, clicks and
 * moving stacks between slots.
 */
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.containerId = containerId;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	/** Main storage: three rows of nine, container slots 9..35. */
	protected void addInventoryExtendedSlots(Container inventory, int left, int top) {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				addSlot(new Slot(inventory, column + (row + 1) * 9, left + column * 18, top + row * 18));
			}
		}
	}

	/** Storage, then the hotbar 58 below its first row. */
	protected void addStandardInventorySlots(Container inventory, int left, int top) {
		addInventoryExtendedSlots(inventory, left, top);
		for (int column = 0; column < 9; column++) {
			addSlot(new Slot(inventory, column, left + column * 18, top + 58));
		}
	}

	/** The stand-in menus' own slots, from a simple container, then the player's standard slots. */
	protected void addOwnAndPlayerSlots(Container own, Inventory inventory) {
		for (int slot = 0; slot < own.getContainerSize(); slot++) {
			addSlot(new Slot(own, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18));
		}
		addStandardInventorySlots(inventory, 8, 84);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack carried) {
		this.carried = carried;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	/**
	 * Moves the stack into slots start..end-1 (from the end when reverse): onto stacks of the same item first, then
	 * into empty slots. True if anything moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int step = 0; step < end - start && !stack.isEmpty(); step++) {
				Slot slot = slots.get(reverse ? end - 1 - step : start + step);
				ItemStack held = slot.getItem();
				// Slot mayPlace and slot limits go unchecked here, unlike Minecraft.
				if (pass == 0 && !held.isEmpty() && ItemStack.isSameItem(held, stack)
						&& held.getCount() < held.getMaxStackSize()) {
					held.grow(stack.split(held.getMaxStackSize() - held.getCount()).getCount());
					slot.setChanged();
					moved = true;
				} else if (pass == 1 && held.isEmpty()) {
					slot.setByPlayer(stack.split(stack.getMaxStackSize()));
					moved = true;
				}
			}
		}
		return moved;
	}

	/**
	 * The workstation menus' quick move: an own slot goes to the player's slots, last first; with a use row,
	 * storage goes to the hotbar and the hotbar to storage; without one (useRowStart -1), player slots go to the
	 * own slots.
	 */
	protected ItemStack quickMoveBetween(int index, int ownSlots, int useRowStart, int slotCount) {
		Slot slot = slots.get(index);
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		boolean moved;
		if (index < ownSlots) {
			moved = moveItemStackTo(stack, ownSlots, slotCount, true);
		} else if (useRowStart < 0) {
			moved = moveItemStackTo(stack, 0, ownSlots, false);
		} else if (index < useRowStart) {
			moved = moveItemStackTo(stack, useRowStart, slotCount, false);
		} else {
			moved = moveItemStackTo(stack, ownSlots, useRowStart, false);
		}
		return quickMoved(slot, stack, original, moved);
	}

	/** The end of a quick move: the moved stack's copy, or EMPTY when nothing moved. */
	protected static ItemStack quickMoved(Slot slot, ItemStack stack, ItemStack original, boolean moved) {
		if (!moved || original.isEmpty()) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		return stack.getCount() == original.getCount() ? ItemStack.EMPTY : original;
	}

	/**
	 * A click on a menu slot: PICKUP takes, puts, merges or swaps with the carried stack (slot -999, outside the
	 * screen, drops it); QUICK_MOVE shift-clicks; SWAP swaps with hotbar slot 0..8 or the offhand, 40.
	 */
	public void doClick(int slotId, int button, ContainerInput input, Player player) {
		// Drops the whole stack for any button; in Minecraft a right click drops one.
		if (input == ContainerInput.PICKUP && slotId == -999) {
			if (!carried.isEmpty()) {
				player.drop(carried);
				carried = ItemStack.EMPTY;
			}
		} else if (input == ContainerInput.PICKUP) {
			// The button is ignored here; in Minecraft a right click takes half or places one.
			Slot slot = slots.get(slotId);
			ItemStack held = slot.getItem();
			if (!carried.isEmpty() && !held.isEmpty() && ItemStack.isSameItem(held, carried)) {
				held.grow(carried.split(held.getMaxStackSize() - held.getCount()).getCount());
				slot.setChanged();
			} else {
				slot.set(carried);
				carried = held;
			}
		} else if (input == ContainerInput.QUICK_MOVE) {
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && ItemStack.isSameItem(slots.get(slotId).getItem(), moved)) {
				moved = quickMoveStack(player, slotId);
			}
		} else if (input == ContainerInput.SWAP && (button >= 0 && button < 9 || button == 40)) {
			Slot slot = slots.get(slotId);
			ItemStack fromInventory = player.getInventory().getItem(button);
			player.getInventory().setItem(button, slot.getItem());
			slot.set(fromInventory);
		}
	}
}
