package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's InventoryMenu: the crafting result 0, the crafting grid 1..4, armour 5..8, storage 9..35,
 * the hotbar 36..44 and the offhand 45; 46 slots.
 */
public class InventoryMenu extends RecipeBookMenu {
	public InventoryMenu(Inventory inventory) {
		super(null, 0);
		// Minecraft's result slot refuses placed items; this plain slot accepts them.
		addSlot(new Slot(new SimpleContainer(1), 0, 154, 28));
		SimpleContainer craftSlots = new SimpleContainer(4);
		for (int slot = 0; slot < 4; slot++) {
			addSlot(new Slot(craftSlots, slot, 98 + slot % 2 * 18, 18 + slot / 2 * 18));
		}
		for (int slot = 0; slot < 4; slot++) {
			// Unlike Minecraft, these armour slots take any item.
			addSlot(new Slot(inventory, 39 - slot, 8, 8 + slot * 18));
		}
		addStandardInventorySlots(inventory, 8, 84);
		addSlot(new Slot(inventory, 40, 77, 62));
	}

	/** The hotbar and the offhand. */
	public static boolean isHotbarSlot(int index) {
		return index >= 36 && index < 45 || index == 45;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		if (index < 0 || index >= 46) {
			return ItemStack.EMPTY;
		}
		Slot slot = slots.get(index);
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		boolean moved;
		// Minecraft sends wearables from storage or hotbar to a free armour or offhand slot first;
		// this stub doesn't.
		if (index == 0) {
			moved = moveItemStackTo(stack, 9, 45, true);
		} else if (index >= 9 && index < 36) {
			moved = moveItemStackTo(stack, 36, 45, false);
		} else if (isHotbarSlot(index) && index < 45) {
			moved = moveItemStackTo(stack, 9, 36, false);
		} else {
			moved = moveItemStackTo(stack, 9, 45, false);
		}
		return quickMoved(slot, stack, original, moved);
	}
}
