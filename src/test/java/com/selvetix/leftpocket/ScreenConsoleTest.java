/*
 * Runs command strings through the game's console and checks the printed slot positions, draw
 * calls, click results and inventory lines. A 176x166 panel on a 640x360 screen is centred at (640
 * - 176) / 2 = 232 and (360 - 166) / 2 = 97. Slot positions are relative to the panel, so a
 * negative x lies to the left of it, where the pocket is.
 */
package com.selvetix.leftpocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/**
 * The screens, driven through the stand-in game's console on a 640x360 screen, where a 176x166 panel sits at
 * 232,97.
 */
class ScreenConsoleTest {
	/** Runs the commands in a new game and returns what it printed. */
	private static String play(String... commands) {
		// System.out is restored in finally even if a command throws. Each call builds a new Main,
		// so separate runs share no state.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Main game = new Main();
			for (String command : commands) {
				game.execute(command);
			}
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	@Test
	void inventoryScreenShowsThePocketLeftOfTheMainGrid() {
		// click 45 picks up the stone from hotbar slot 0 and click 40 puts it into pocket slot 40;
		// inv then lists it there.
		String shown = play("give stone 5", "open inventory", "slots", "draw", "click 45", "click 40", "inv");
		assertTrue(shown.contains("36 player 36 at -46,84"));
		assertTrue(shown.contains("40 player 40 at -28,102"));
		assertTrue(shown.contains("44 player 44 at -10,120"));
		assertTrue(shown.contains("45 player 0 at 8,142"));
		assertTrue(shown.contains("blit bigger-inventory:textures/gui/container/left_pocket_extension.png at 178,173 size 62x72"));
		assertTrue(shown.contains("blit minecraft:textures/gui/container/inventory.png at 185,180 size 72x54 from 7,83"));
		assertTrue(shown.contains("fill 232,174 to 234,180 colour FFC6C6C6"));
		assertTrue(shown.contains("fill 234,233 to 239,239 colour FFC6C6C6"));
		// The pocket slot lies outside the panel, yet the stack is placed, not dropped.
		assertFalse(shown.contains("Dropped"));
		assertTrue(shown.endsWith("40: 5 stone\n"));
	}

	@Test
	void containerScreensLayThePlayerSlotsOutAroundTheFirstMainSlot() {
		// The 27 chest slots come first, so menu slot 58 is 27 + 31, pocket slot 40, and 63 is
		// hotbar slot 0. mouse 150 200 lands left of the pocket art at x 178, but nothing is
		// carried by then.
		String shown = play("give stone 5", "open chest", "slots", "draw", "click 63", "click 58", "mouse 150 200");
		assertTrue(shown.contains("27 player 9 at 8,84"));
		assertTrue(shown.contains("58 player 40 at -28,102"));
		assertTrue(shown.contains("63 player 0 at 8,142"));
		assertTrue(shown.contains("blit bigger-inventory:textures/gui/container/left_pocket_extension.png at 178,173"));
		assertTrue(shown.contains("blit minecraft:textures/gui/container/inventory.png at 185,180 size 72x54 from 7,83"));
		assertFalse(shown.contains("Dropped"));

		// A click outside the panel and the pocket still drops the carried stack.
		assertTrue(play("give stone 5", "open chest", "click 63", "mouse 150 200").contains("Dropped 5 stone"));
	}

	@Test
	void recipeBookOpensLeftOfThePocketAndTheScreenStaysCentred() {
		// With 10 own slots, 46 is hotbar slot 0 and 41 is pocket slot 40. The 147-wide book ends
		// at 29 + 147 = 176, left of the pocket art.
		String shown = play("give stone 5", "open crafting_table", "recipe", "draw", "click 46", "click 41", "inv");
		assertTrue(shown.contains("blit minecraft:textures/gui/container/crafting_table.png at 232,97"));
		assertTrue(shown.contains("blit minecraft:textures/gui/recipe_book.png at 29,97 size 147x166"));
		assertFalse(shown.contains("Dropped"));
		assertTrue(shown.endsWith("40: 5 stone\n"));

		assertTrue(play("open inventory", "recipe", "draw").contains("inventory.png at 232,97 size 176x166"));
	}

	@Test
	void creativeInventoryTabShowsThePocketAndSyncsItToTheServer() {
		// inv server prints the server's inventory, so slot 40 listed there shows the click was
		// synced.
		String shown = play("gamemode creative", "give stone 5", "open inventory", "slots", "click 45", "click 40",
				"inv server");
		assertTrue(shown.contains("36 player 36 at -45,54"));
		assertTrue(shown.contains("54 player 54 at 35,20"));
		assertTrue(shown.contains("45 player 45 at 9,112"));
		assertFalse(shown.contains("Dropped"));
		assertTrue(shown.endsWith("40: 5 stone\n"));
	}

	@Test
	void merchantTradePanelMovesLeftOfThePocket() {
		// mouse 224 120 falls inside the scroll bar fill from 222,115 to 228,142.
		String shown = play("open merchant", "draw", "mouse 224 120");
		assertTrue(shown.contains("blit minecraft:textures/gui/container/villager.png at 128,97 size 107x166"));
		assertTrue(shown.contains("fill 233,104 to 289,256 colour FFC6C6C6"));
		assertTrue(shown.contains("fill 133,115 to 221,135"));
		assertTrue(shown.contains("text \"Trades\" at 176,103"));
		assertTrue(shown.contains("fill 222,115 to 228,142"));
		assertTrue(shown.contains("Grabbed the trade scroll bar"));
		assertFalse(shown.contains("left_pocket_extension"));
		assertTrue(shown.contains("blit minecraft:textures/gui/container/inventory.png at 135,180 size 72x54"));
	}

	@Test
	void hotbarKeysSwapWithTheOffhandAndTheHotbar() {
		// f sends the stone from hotbar slot 0 to the offhand at 49, and 3 swaps the dirt over
		// slot 46 into hotbar slot 2.
		String shown = play("open inventory", "give stone 5", "give dirt 3", "key 45 f", "key 46 3", "inv");
		assertTrue(shown.endsWith("2: 3 dirt\n49: 5 stone\n"));
	}

	@Test
	void unknownCommandsAndBadNumbersPrintTheUsage() {
		// Only the two valid opens print no usage. Splitting with limit -1 keeps trailing pieces,
		// so the piece count minus one is the number of usage texts, six.
		String shown = play("open inventory", "fly", "click x", "key 45 q", "open attic", "open chest", "recipe",
				"trade 0");
		assertEquals(6, shown.split("Commands: ", -1).length - 1);
	}
}
