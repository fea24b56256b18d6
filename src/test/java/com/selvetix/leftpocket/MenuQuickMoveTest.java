package com.selvetix.leftpocket;

import static com.selvetix.leftpocket.PlayerInventoryTest.slotOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvetix.leftpocket.mixin.AbstractContainerMenuAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.AbstractMountInventoryMenu;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CartographyTableMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.CrafterMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Shift-clicks of the other menus and the merchant's payment, over the whole player range with the pocket.
 */
class MenuQuickMoveTest {
	/**
	 * JUnit makes a new instance for each test and each parameter set, so every one starts with an
	 * empty inventory.
	 */
	private final Player player = new Player();
	private final Inventory inventory = player.getInventory();

	/** Each menu with its own slot count; true where it has a use row (storage and hotbar trade places). */
	static Stream<Arguments> workstations() {
		return Stream.of(
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new BeaconMenu(1, inv), 1, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new BrewingStandMenu(1, inv), 5, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new CartographyTableMenu(1, inv), 3, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new CraftingMenu(1, inv), 10, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new AbstractFurnaceMenu(1, inv) { }, 3, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new GrindstoneMenu(1, inv), 3, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new LoomMenu(1, inv), 4, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new MerchantMenu(1, inv, List.of()), 3, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv ->
					new AbstractMountInventoryMenu(1, inv, new SimpleContainer(2)) { }, 2, true),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new CrafterMenu(1, inv), 9, false),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new DispenserMenu(1, inv), 9, false),
			Arguments.of((Function<Inventory, AbstractContainerMenu>) inv -> new EnchantmentMenu(1, inv), 2, false));
	}

	@ParameterizedTest
	@MethodSource("workstations")
	void workstationsMoveBetweenTheirSlotsAndTheWholePlayerRange(Function<Inventory, AbstractContainerMenu> create,
			int ownSlots, boolean useRow) {
		AbstractContainerMenu menu = create.apply(inventory);
		// Own slots plus 27 main, 9 pocket and 9 hotbar slots, e.g. 5 + 45 = 50 for the brewing
		// stand.
		assertEquals(ownSlots + 45, menu.slots.size());

		// An own slot goes to the player, hotbar first from its right end.
		menu.slots.get(0).set(new ItemStack("stone", 64));
		menu.quickMoveStack(player, 0);
		assertEquals("64 stone", inventory.getItem(8).toString());

		// The pocket's last slot goes to the hotbar, or to the menu's own first slot.
		inventory.setItem(44, new ItemStack("dirt", 3));
		// ownSlots + 35 is the pocket's last slot, container 44; for the crafting table that is
		// index 45.
		menu.quickMoveStack(player, ownSlots + 35);
		// Hotbar slot 8 still holds the stone, and menu slot 0 is empty again since the stone left
		// it.
		assertEquals("3 dirt", (useRow ? inventory.getItem(0) : menu.slots.get(0).getItem()).toString());

		if (useRow) {
			// The hotbar goes to storage, the pocket's first slot first.
			menu.quickMoveStack(player, ownSlots + 36);
			assertEquals("3 dirt", inventory.getItem(36).toString());
		}
	}

	@ParameterizedTest
	@MethodSource("chestLike")
	void chestsFillTheHotbarThenEachMainRowFromTheBottomBeforeItsPocketRow(
			Function<Inventory, AbstractContainerMenu> create) {
		AbstractContainerMenu menu = create.apply(inventory);
		// Hotbar right to left, then from the bottom row up: each main row right to left, then the
		// three pocket slots beside it, also right to left.
		int[] expected = {
			8, 7, 6, 5, 4, 3, 2, 1, 0, 35, 34, 33, 32, 31, 30, 29, 28, 27, 44, 43, 42,
			26, 25, 24, 23, 22, 21, 20, 19, 18, 41, 40, 39, 17, 16, 15, 14, 13, 12, 11, 10, 9, 38, 37, 36
		};
		List<Integer> landed = new ArrayList<>();
		for (int item = 0; item < expected.length; item++) {
			// A new name per item stops them stacking, so each takes a fresh slot and slotOf finds
			// only it.
			menu.slots.get(0).set(new ItemStack("item" + item, 1));
			menu.quickMoveStack(player, 0);
			landed.add(slotOf(inventory, "item" + item));
		}
		assertEquals(IntStream.of(expected).boxed().toList(), landed);

		// The player's inventory is full: nothing moves and nothing is lost.
		menu.slots.get(0).set(new ItemStack("dirt", 2));
		assertTrue(menu.quickMoveStack(player, 0).isEmpty());
		assertEquals("2 dirt", menu.slots.get(0).getItem().toString());

		// Into the chest from the pocket's first slot, menu index 27 + 27.
		menu.quickMoveStack(player, 54);
		// Chest slot 0 still holds the dirt, so item44 from container slot 36 lands in slot 1.
		assertEquals("1 item44", menu.slots.get(1).getItem().toString());
	}

	static Stream<Function<Inventory, AbstractContainerMenu>> chestLike() {
		// Both menus have 27 own slots, which the indices 0 and 54 in the test above rely on.
		return Stream.of(inv -> new ChestMenu(1, inv, new SimpleContainer(27), 3), inv -> new ShulkerBoxMenu(1, inv));
	}

	@Test
	void shiftClicksTopUpAStackOfTheSameItemBeforeAnEarlierEmptySlot() {
		AbstractContainerMenu furnace = new AbstractFurnaceMenu(1, inventory) { };
		// All three menus share one inventory; slot 9 is reset each round, since the round before
		// left 64 stone there.
		for (AbstractContainerMenu menu : Stream.concat(chestLike().map(create -> create.apply(inventory)),
				Stream.of(furnace)).toList()) {
			// Own slot to the player, last first: the empty hotbar and pocket come before slot 9.
			inventory.setItem(9, new ItemStack("stone", 10));
			menu.slots.get(0).set(new ItemStack("stone", 54));
			menu.quickMoveStack(player, 0);
			// 10 + 54 = 64: the partial stack takes the whole move, so hotbar slot 8 stays empty.
			assertEquals("64 stone", inventory.getItem(9).toString());
			assertTrue(inventory.getItem(8).isEmpty());
		}

		// Hotbar to storage: the pocket's first slot comes before slot 9.
		inventory.setItem(9, new ItemStack("stone", 10));
		inventory.setItem(0, new ItemStack("stone", 54));
		// The furnace has 3 own slots, so 39 is hotbar slot 0.
		furnace.quickMoveStack(player, 39);
		assertEquals("64 stone", inventory.getItem(9).toString());
		assertTrue(inventory.getItem(36).isEmpty());
	}

	@Test
	void choosingATradePullsItsCostFromThePocketAndHotbar() {
		MerchantMenu menu = new MerchantMenu(1, inventory,
				List.<ItemStack[]>of(new ItemStack[] {new ItemStack("emerald", 1), new ItemStack("bread", 6)}));
		inventory.setItem(44, new ItemStack("emerald", 10));
		inventory.setItem(8, new ItemStack("emerald", 5));
		// The cost comes from pocket slot 44 and hotbar slot 8 together: 10 + 5 = 15 emeralds in
		// payment slot 0.
		menu.tryMoveItems(0);
		assertEquals("15 emerald", menu.slots.get(0).getItem().toString());
		assertTrue(inventory.getItem(44).isEmpty());
		assertTrue(inventory.getItem(8).isEmpty());
	}

	@Test
	void rangesWithoutBothPocketAndOtherPlayerSlotsKeepThePlainMove() {
		AbstractContainerMenu menu = player.inventoryMenu;
		AbstractContainerMenuAccessor mover = (AbstractContainerMenuAccessor) menu;

		// Pocket only, last first: the reordered move would reach the hotbar, outside the range.
		assertTrue(mover.leftpocket$moveItemStackTo(new ItemStack("stone", 1), 36, 45, true));
		// Menu indices 36 to 44 are pocket slots 36 to 44, so the reversed plain move starts at
		// 44.
		assertEquals("1 stone", inventory.getItem(44).toString());

		// A chest slot in the range: the plain move fills the chest first, not the pocket.
		ChestMenu chest = new ChestMenu(1, inventory, new SimpleContainer(27), 3);
		assertTrue(((AbstractContainerMenuAccessor) chest).leftpocket$moveItemStackTo(
				new ItemStack("dirt", 1), 0, chest.slots.size(), false));
		assertEquals("1 dirt", chest.slots.get(0).getItem().toString());

		// Pocket and storage together: the pocket's first slot comes first.
		assertTrue(mover.leftpocket$moveItemStackTo(new ItemStack("gold", 1), 9, 45, false));
		// Indices 9 to 44 span main storage and pocket; container 36 wins over main slot 9.
		assertEquals("1 gold", inventory.getItem(36).toString());
		// An empty stack moves nothing and gives false.
		assertFalse(mover.leftpocket$moveItemStackTo(ItemStack.EMPTY, 9, 45, false));
	}
}
