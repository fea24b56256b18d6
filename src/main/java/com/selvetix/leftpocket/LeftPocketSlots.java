package com.selvetix.leftpocket;

/**
 * Shared slot-index constants for the expanded player inventory.
 */
public final class LeftPocketSlots {
	/**
	 * Number of added inventory slots.
	 */
	public static final int EXTRA_SLOT_COUNT = 9;

	/**
	 * Vanilla main inventory size: container slots 0..8 are the hotbar, 9..35 main storage.
	 */
	public static final int VANILLA_MAIN_SIZE = 36;

	/**
	 * Expanded main inventory size; the added slots are container slots 36..44.
	 */
	public static final int EXPANDED_MAIN_SIZE = VANILLA_MAIN_SIZE + EXTRA_SLOT_COUNT;

	/**
	 * Vanilla offhand container slot id used by slot swap actions.
	 */
	public static final int VANILLA_OFFHAND_CONTAINER_SLOT = 40;

	/**
	 * Expanded offhand container slot id used by slot swap actions.
	 */
	public static final int EXPANDED_OFFHAND_CONTAINER_SLOT = VANILLA_OFFHAND_CONTAINER_SLOT + EXTRA_SLOT_COUNT;

	/**
	 * Last vanilla {@link net.minecraft.world.inventory.InventoryMenu} slot index (the offhand).
	 */
	public static final int INVENTORY_MENU_VANILLA_LAST_SLOT = 45;

	/**
	 * Last expanded {@link net.minecraft.world.inventory.InventoryMenu} slot index (the offhand).
	 */
	public static final int INVENTORY_MENU_EXPANDED_LAST_SLOT = INVENTORY_MENU_VANILLA_LAST_SLOT + EXTRA_SLOT_COUNT;

	/**
	 * Constants holder only; never instantiated.
	 */
	private LeftPocketSlots() {
	}

	/**
	 * Shifts a vanilla index past the nine added slots, e.g. offhand 40 becomes 49 and menu slot
	 * 45 becomes 54.
	 */
	public static int expand(int vanillaSlotIndex) {
		return vanillaSlotIndex + EXTRA_SLOT_COUNT;
	}
}
