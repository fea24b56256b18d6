package com.selvetix.leftpocket;

import com.selvetix.leftpocket.mixin.AbstractContainerMenuAccessor;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Executes expanded-player-inventory transfers in visual slot order.
 */
public final class PlayerInventoryTransferOrders {
	// Set while moving into a single slot so the reorder hook does not intercept its own calls.
	private static final ThreadLocal<Boolean> BYPASS_REORDER = ThreadLocal.withInitial(() -> false);

	/**
	 * Player container slots in on-screen order, row by row: three added slots on the left, then
	 * that row's nine vanilla storage slots.
	 */
	private static final int[] VISUAL_STORAGE_FORWARD = {
		36, 37, 38,
		9, 10, 11, 12, 13, 14, 15, 16, 17,
		39, 40, 41,
		18, 19, 20, 21, 22, 23, 24, 25, 26,
		42, 43, 44,
		27, 28, 29, 30, 31, 32, 33, 34, 35
	};

	/**
	 * Exact reverse of the forward order, so reverse transfers fill bottom-right first.
	 */
	private static final int[] VISUAL_STORAGE_REVERSE = {
		35, 34, 33, 32, 31, 30, 29, 28, 27,
		44, 43, 42,
		26, 25, 24, 23, 22, 21, 20, 19, 18,
		41, 40, 39,
		17, 16, 15, 14, 13, 12, 11, 10, 9,
		38, 37, 36
	};

	private static final int[] HOTBAR_FORWARD = {0, 1, 2, 3, 4, 5, 6, 7, 8};
	private static final int[] HOTBAR_REVERSE = {8, 7, 6, 5, 4, 3, 2, 1, 0};

	private PlayerInventoryTransferOrders() {
	}

	/**
	 * Lets the moveItemStackTo hook skip its own single-slot calls instead of recursing.
	 */
	public static boolean isBypassingReorder() {
		return BYPASS_REORDER.get();
	}

	/**
	 * Storage is filled before the hotbar; the hotbar pass runs only when items remain. As in
	 * vanilla, stacks of the same item anywhere in the range are topped up before an empty slot
	 * is used.
	 */
	public static boolean moveForward(AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar) {
		// Non-short-circuit: the fill pass runs whatever the merge pass moved.
		return mergeForward(menu, stack, includeHotbar) | moveForward(menu, stack, includeHotbar, false);
	}

	/**
	 * The first pass of moveForward alone: tops up stacks of the same item in forward order and
	 * leaves empty slots to the caller, so the inventory menu's own forward fill merges first too.
	 */
	public static boolean mergeForward(AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar) {
		return moveForward(menu, stack, includeHotbar, true);
	}

	private static boolean moveForward(AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar,
			boolean mergeOnly) {
		boolean moved = moveInOrder(menu, stack, VISUAL_STORAGE_FORWARD, mergeOnly);
		if (includeHotbar && !stack.isEmpty()) {
			moved |= moveInOrder(menu, stack, HOTBAR_FORWARD, mergeOnly);
		}
		return moved;
	}

	/**
	 * Reverse fills the hotbar first, then storage bottom-up, mirroring vanilla's reverse search
	 * direction; stacks of the same item are topped up before an empty slot is used.
	 */
	public static boolean moveReverse(AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar) {
		return mergeReverse(menu, stack, includeHotbar) | moveReverse(menu, stack, includeHotbar, false);
	}

	/**
	 * The first pass of moveReverse alone, so the chest and shulker box fills merge first too.
	 */
	public static boolean mergeReverse(AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar) {
		return moveReverse(menu, stack, includeHotbar, true);
	}

	private static boolean moveReverse(AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar,
			boolean mergeOnly) {
		boolean moved = false;
		if (includeHotbar) {
			moved |= moveInOrder(menu, stack, HOTBAR_REVERSE, mergeOnly);
		}
		if (!stack.isEmpty()) {
			moved |= moveInOrder(menu, stack, VISUAL_STORAGE_REVERSE, mergeOnly);
		}
		return moved;
	}

	private static boolean moveInOrder(AbstractContainerMenu menu, ItemStack stack, int[] playerSlots,
			boolean mergeOnly) {
		boolean moved = false;
		for (int playerSlot : playerSlots) {
			// Stops as soon as the stack is used up; moveItemStackTo shrinks the passed stack in
			// place.
			if (stack.isEmpty()) {
				break;
			}
			// Player slots absent from this menu are skipped, so the order tables work for any
			// menu; the merge pass skips empty slots too.
			int menuSlot = findMenuSlot(menu, playerSlot);
			if (menuSlot >= 0 && (!mergeOnly || menu.slots.get(menuSlot).hasItem())) {
				moved |= moveSingleMenuSlot(menu, stack, menuSlot);
			}
		}
		return moved;
	}

	/**
	 * Returns the menu index of the player's container slot, or -1 when the menu does not show it.
	 */
	private static int findMenuSlot(AbstractContainerMenu menu, int playerSlot) {
		for (int index = 0; index < menu.slots.size(); index++) {
			Slot slot = menu.slots.get(index);
			if (slot.container instanceof Inventory && slot.getContainerSlot() == playerSlot) {
				return index;
			}
		}
		return -1;
	}

	private static boolean moveSingleMenuSlot(AbstractContainerMenu menu, ItemStack stack, int menuSlot) {
		// The flag must be reset in finally, or a thrown exception would disable reordering for
		// this thread.
		BYPASS_REORDER.set(true);
		try {
			return ((AbstractContainerMenuAccessor) menu).leftpocket$moveItemStackTo(
				stack,
				menuSlot,
				menuSlot + 1,
				false
			);
		} finally {
			BYPASS_REORDER.set(false);
		}
	}
}
