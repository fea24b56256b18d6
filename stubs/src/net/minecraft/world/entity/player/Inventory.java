package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's player Inventory: container slots 0..8 are the hotbar, 9..35 main storage, then the
 * equipment at 36..42 (feet, legs, chest, head, offhand, body, saddle).
 */
public class Inventory implements Container {
	private final NonNullList<ItemStack> items;
	private final EntityEquipment equipment;
	/** The hotbar slot in the main hand. */
	public int selected;

	public Inventory(EntityEquipment equipment) {
		this.items = NonNullList.withSize(36, ItemStack.EMPTY);
		this.equipment = equipment;
	}

	private static EquipmentSlot equipmentSlot(int slot) {
		return switch (slot) {
			case 36 -> EquipmentSlot.FEET;
			case 37 -> EquipmentSlot.LEGS;
			case 38 -> EquipmentSlot.CHEST;
			case 39 -> EquipmentSlot.HEAD;
			case 40 -> EquipmentSlot.OFFHAND;
			case 41 -> EquipmentSlot.BODY;
			case 42 -> EquipmentSlot.SADDLE;
			default -> null;
		};
	}

	@Override
	public int getContainerSize() {
		return items.size() + EquipmentSlot.values().length;
	}

	@Override
	public ItemStack getItem(int slot) {
		if (slot >= 0 && slot < items.size()) {
			return items.get(slot);
		}
		EquipmentSlot equipmentSlot = equipmentSlot(slot);
		return equipmentSlot == null ? ItemStack.EMPTY : equipment.get(equipmentSlot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		EquipmentSlot equipmentSlot = equipmentSlot(slot);
		if (slot >= 0 && slot < items.size()) {
			items.set(slot, stack);
		} else if (equipmentSlot != null) {
			equipment.set(equipmentSlot, stack);
		}
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	/** The first empty item slot, or -1. */
	public int getFreeSlot() {
		for (int slot = 0; slot < items.size(); slot++) {
			if (items.get(slot).isEmpty()) {
				return slot;
			}
		}
		return -1;
	}

	/** The selected slot, then the offhand, then the item slots: the first that can take more of the stack. */
	public int getSlotWithRemainingSpace(ItemStack stack) {
		if (hasRemainingSpaceForItem(getItem(selected), stack)) {
			return selected;
		}
		if (hasRemainingSpaceForItem(getItem(40), stack)) {
			return 40;
		}
		for (int slot = 0; slot < items.size(); slot++) {
			if (hasRemainingSpaceForItem(items.get(slot), stack)) {
				return slot;
			}
		}
		return -1;
	}

	private static boolean hasRemainingSpaceForItem(ItemStack held, ItemStack stack) {
		return !held.isEmpty() && ItemStack.isSameItem(held, stack) && held.getCount() < held.getMaxStackSize();
	}

	/** Picks items up: onto stacks with room first, then into free slots. False when some are left over. */
	public boolean add(ItemStack stack) {
		while (!stack.isEmpty()) {
			int slot = getSlotWithRemainingSpace(stack);
			if (slot == -1) {
				slot = getFreeSlot();
			}
			if (slot == -1) {
				return false;
			}
			ItemStack held = getItem(slot);
			if (held.isEmpty()) {
				setItem(slot, stack.split(stack.getMaxStackSize()));
			} else {
				held.grow(stack.split(held.getMaxStackSize() - held.getCount()).getCount());
			}
		}
		return true;
	}
}
