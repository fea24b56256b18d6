/*
 * Checks that the player's 52-slot inventory keeps the 9 pocket slots at container indices 36 to
 * 44, with equipment from 45 on, and that pickup, the inventory menu, shift-clicks, the offhand
 * swap, the creative slot packet and the transfer storage all follow that layout. SCREEN_ORDER is
 * the order in which empty slots should fill. slotOf, which the menu tests also use, finds where a
 * named item landed.
 */
package com.selvetix.leftpocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.impl.transfer.item.PlayerInventoryStorageImpl;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/**
 * The player's inventory, its menu, the creative slot update and the transfer API, with the pocket in them.
 */
class PlayerInventoryTest {
	/** Container slots in on-screen order: hotbar, then each pocket row before the main row beside it. */
	private static final int[] SCREEN_ORDER = {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 36, 37, 38, 9, 10, 11, 12, 13, 14, 15, 16, 17, 39, 40, 41,
		18, 19, 20, 21, 22, 23, 24, 25, 26, 42, 43, 44, 27, 28, 29, 30, 31, 32, 33, 34, 35
	};

	/**
	 * JUnit creates a new instance for each test method, so every test starts from an empty
	 * player.
	 */
	private final Player player = new Player();
	private final Inventory inventory = player.getInventory();
	private final InventoryMenu menu = player.inventoryMenu;

	@Test
	void storageHoldsThePocketBeforeTheEquipment() {
		// The 52 slots are 36 main slots, 9 pocket slots and 7 more from 45 on; removal must reach
		// those later slots as well.
		assertEquals(52, inventory.getContainerSize());
		inventory.setItem(44, new ItemStack("stone", 3));
		inventory.setItem(45, new ItemStack("iron_boots", 1));
		inventory.setItem(51, new ItemStack("saddle", 1));
		assertEquals("3 stone", inventory.getItem(44).toString());
		assertEquals("1 iron_boots", inventory.removeItem(45, 1).toString());
		assertTrue(inventory.getItem(45).isEmpty());
		assertEquals("1 saddle", inventory.removeItemNoUpdate(51).toString());
		assertTrue(inventory.getItem(51).isEmpty());

		inventory.setItem(49, new ItemStack("arrow", 10));
		// The only arrow stack is at 49, so the search for a stack with room looks beyond the 45
		// storage slots.
		assertEquals(49, inventory.getSlotWithRemainingSpace(new ItemStack("arrow", 1)));
	}

	@Test
	void pickedUpItemsFillTheSlotsInScreenOrderUntilFull() {
		List<Integer> filled = new ArrayList<>();
		// The free slot is recorded before add fills it. The tenth item goes to pocket slot 36,
		// not to main slot 9.
		for (int item = 0; item < SCREEN_ORDER.length; item++) {
			filled.add(inventory.getFreeSlot());
			assertTrue(inventory.add(new ItemStack("item" + item, 1)));
		}
		assertEquals(IntStream.of(SCREEN_ORDER).boxed().toList(), filled);
		// All 45 storage slots hold different single items, so no slot is free and no stack
		// matches the dirt.
		assertEquals(-1, inventory.getFreeSlot());
		assertFalse(inventory.add(new ItemStack("dirt", 1)));
	}

	@Test
	void inventoryMenuShowsThePocketBeforeTheHotbar() {
		assertEquals(55, menu.slots.size());
		// For index 36, menu slot 36 shows container 36, while menu slot 45 shows container 36 -
		// 45 + 9 = 0, the first hotbar slot.
		for (int index = 36; index < 45; index++) {
			assertEquals(index, menu.slots.get(index).getContainerSlot());
			assertEquals(index - 45 + 9, menu.slots.get(index + 9).getContainerSlot());
		}
		assertEquals(49, menu.slots.get(54).getContainerSlot());
		// The armour menu slots 5 to 8 show container slots 48 down to 45.
		assertEquals(List.of(48, 47, 46, 45), IntStream.range(5, 9)
				.mapToObj(index -> menu.slots.get(index).getContainerSlot()).toList());
	}

	@Test
	void shiftClicksFromTheHotbarFillStorageInScreenOrder() {
		List<Integer> landed = new ArrayList<>();
		// Starting at 9 skips the hotbar part of SCREEN_ORDER. Each item is refilled into hotbar
		// slot 0 (menu slot 45), so the 36 landings must follow the rest of the order.
		for (int item = 9; item < SCREEN_ORDER.length; item++) {
			inventory.setItem(0, new ItemStack("item" + item, 1));
			menu.doClick(45, 0, ContainerInput.QUICK_MOVE, player);
			landed.add(slotOf(inventory, "item" + item));
		}
		assertEquals(IntStream.of(SCREEN_ORDER).skip(9).boxed().toList(), landed);

		// Storage full: the shift-click moves nothing and loses nothing.
		inventory.setItem(0, new ItemStack("dirt", 5));
		assertTrue(menu.quickMoveStack(player, 45).isEmpty());
		assertEquals("5 dirt", inventory.getItem(0).toString());
	}

	@Test
	void shiftClicksTopUpAStackOfTheSameItemBeforeTheEarlierPocketSlot() {
		inventory.setItem(9, new ItemStack("stone", 10));
		inventory.setItem(0, new ItemStack("stone", 64));
		// Of the 64 stone, 54 top slot 9 up to 64. Only the 10 left over go to pocket slot 36, the
		// first empty slot in screen order.
		menu.doClick(45, 0, ContainerInput.QUICK_MOVE, player);
		assertEquals("64 stone", inventory.getItem(9).toString());
		assertEquals("10 stone", inventory.getItem(36).toString());
	}

	@Test
	void shiftClicksFromStorageAndTheCraftingResultReachTheHotbar() {
		inventory.setItem(40, new ItemStack("stone", 7));
		// A stack from a storage slot goes to the hotbar's first slot, while the crafting result
		// fills the hotbar from its right end, slot 8.
		menu.doClick(40, 0, ContainerInput.QUICK_MOVE, player);
		assertEquals("7 stone", inventory.getItem(0).toString());

		menu.slots.get(0).set(new ItemStack("torch", 4));
		menu.doClick(0, 0, ContainerInput.QUICK_MOVE, player);
		assertEquals("4 torch", inventory.getItem(8).toString());
	}

	@Test
	void offhandSwapUsesContainerSlot49() {
		inventory.setItem(36, new ItemStack("shield", 1));
		// Button 49 names the offhand's container slot.
		menu.doClick(36, 49, ContainerInput.SWAP, player);
		assertEquals("1 shield", inventory.getItem(49).toString());
		assertTrue(inventory.getItem(36).isEmpty());
	}

	@Test
	void creativeSlotUpdateReachesTheOffhandOnlyInCreative() {
		Player serverPlayer = new Player();
		ServerGamePacketListenerImpl server = new ServerGamePacketListenerImpl(serverPlayer);
		// Menu slot 54 is the offhand; outside creative the packet changes nothing.
		server.handleSetCreativeModeSlot(54, new ItemStack("shield", 1));
		assertTrue(serverPlayer.getInventory().getItem(49).isEmpty());

		serverPlayer.setCreative(true);
		server.handleSetCreativeModeSlot(54, new ItemStack("shield", 1));
		assertEquals("1 shield", serverPlayer.getInventory().getItem(49).toString());
	}

	@Test
	void transferApiOffersIntoThePocketAndKnowsTheOffhand() {
		// With main slots 0 to 35 full, 4 of the 10 dirt top slot 38 up to 64 and the other 6 go
		// to pocket slot 36, so all 10 count as offered.
		for (int slot = 0; slot < 36; slot++) {
			inventory.setItem(slot, new ItemStack("stone", 64));
		}
		inventory.setItem(38, new ItemStack("dirt", 60));
		PlayerInventoryStorageImpl storage = new PlayerInventoryStorageImpl(inventory);
		assertEquals(10, storage.offer(new ItemStack("dirt", 10)));
		assertEquals("64 dirt", inventory.getItem(38).toString());
		assertEquals("6 dirt", inventory.getItem(36).toString());
		assertEquals(49, storage.getHandSlot(InteractionHand.OFF_HAND));
	}

	/**
	 * Returns the first slot whose item equals the name, or -1; the tests give each item a unique
	 * name.
	 */
	static int slotOf(Inventory inventory, String item) {
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			if (inventory.getItem(slot).getItem().equals(item)) {
				return slot;
			}
		}
		return -1;
	}
}
