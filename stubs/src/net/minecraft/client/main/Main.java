package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.impl.transfer.item.PlayerInventoryStorageImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the game's start: a player, the integrated server with its own copy of the player, and the game mode
 * between them; then the player's actions, read from standard input one a line, and what happens, printed.
 */
public final class Main {
	private static final String USAGE = "Commands: give <item> [count], gamemode survival|creative, open <menu>, slots,"
			+ " click <slot>, shift <slot>, key <slot> <1-9|f>, mouse <x> <y>, recipe, trade <n>, insert <item> [count],"
			+ " draw, inv [server]";
	private static final int SCREEN_WIDTH = 640;
	private static final int SCREEN_HEIGHT = 360;

	private final Minecraft minecraft = new Minecraft();
	private final Player serverPlayer = new Player();
	private AbstractContainerScreen<?> screen;

	public Main() {
		minecraft.player = new Player();
		minecraft.gameMode = new MultiPlayerGameMode(new ServerGamePacketListenerImpl(serverPlayer));
	}

	/**
	 * The arguments are ignored here, whereas Minecraft's Main parses them as launch options
	 * before starting the client.
	 */
	public static void main(String[] args) throws IOException {
		Main game = new Main();
		System.out.println("Stand-in game ready. " + USAGE);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			game.execute(line);
		}
	}

	/** Runs one command; an unknown command, a bad number or a command for another screen prints the usage. */
	public void execute(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (!run(words)) {
				System.out.println(USAGE);
			}
		} catch (NumberFormatException | IndexOutOfBoundsException | NullPointerException | ClassCastException wrong) {
			System.out.println(USAGE);
		}
	}

	private boolean run(String[] words) {
		Player player = minecraft.player;
		switch (words[0]) {
			case "give" -> {
				ItemStack stack = new ItemStack(words[1], count(words));
				String picked = stack.toString();
				player.getInventory().add(stack);
				System.out.println(stack.isEmpty() ? "Picked up " + picked : "Inventory full, left over: " + stack);
			}
			case "gamemode" -> {
				boolean creative = words[1].equals("creative");
				if (!creative && !words[1].equals("survival")) {
					return false;
				}
				player.setCreative(creative);
				serverPlayer.setCreative(creative);
			}
			case "open" -> {
				AbstractContainerScreen<?> opened = screenFor(words[1], player);
				if (opened == null) {
					return false;
				}
				screen = opened;
				screen.init(minecraft, SCREEN_WIDTH, SCREEN_HEIGHT);
				System.out.println("Opened " + words[1]);
			}
			case "slots" -> {
				for (Slot slot : screen.getMenu().slots) {
					System.out.printf("%d %s %d at %d,%d: %s%n", slot.index,
							slot.container instanceof Inventory ? "player" : "menu", slot.getContainerSlot(), slot.x,
							slot.y, slot.getItem());
				}
			}
			case "click", "shift" -> screen.clickSlot(screen.getMenu().slots.get(Integer.parseInt(words[1])),
					words[0].equals("shift"));
			case "key" -> {
				if (words[2].length() != 1 || !screen.checkHotbarKeyPressed(
						screen.getMenu().slots.get(Integer.parseInt(words[1])), words[2].charAt(0))) {
					return false;
				}
			}
			case "mouse" -> screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), false);
			case "recipe" -> ((AbstractRecipeBookScreen<?>) screen).pressRecipeBookButton();
			case "trade" -> ((MerchantMenu) screen.getMenu()).tryMoveItems(Integer.parseInt(words[1]));
			case "insert" -> System.out.println("Inserted " + new PlayerInventoryStorageImpl(player.getInventory())
					.offer(new ItemStack(words[1], count(words))));
			case "draw" -> screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
			case "inv" -> {
				Inventory inventory = (words.length > 1 && words[1].equals("server") ? serverPlayer : player)
						.getInventory();
				for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
					if (!inventory.getItem(slot).isEmpty()) {
						System.out.println(slot + ": " + inventory.getItem(slot));
					}
				}
			}
			default -> {
				return false;
			}
		}
		// The creative inventory tab clicks the inventory menu itself.
		AbstractContainerMenu shown = screen instanceof CreativeModeInventoryScreen ? player.inventoryMenu
				: screen == null ? null : screen.getMenu();
		if (shown != null && !shown.getCarried().isEmpty()) {
			System.out.println("Carrying " + shown.getCarried());
		}
		return true;
	}

	private static int count(String[] words) {
		return words.length > 2 ? Integer.parseInt(words[2]) : 1;
	}

	private static AbstractContainerScreen<?> screenFor(String name, Player player) {
		Inventory inventory = player.getInventory();
		if (name.equals("inventory")) {
			// The creative choice is made here because InventoryScreen.init in these stubs does
			// not switch screens as Minecraft's does.
			return player.hasInfiniteMaterials() ? new CreativeModeInventoryScreen(player) : new InventoryScreen(player);
		}
		if (name.equals("crafting_table")) {
			return new CraftingScreen(new CraftingMenu(1, inventory), inventory, Component.literal("Crafting"));
		}
		if (name.equals("merchant")) {
			List<ItemStack[]> offers = List.of(
					new ItemStack[] {new ItemStack("emerald", 1), new ItemStack("bread", 6)},
					new ItemStack[] {new ItemStack("wheat", 20), new ItemStack("emerald", 1)});
			return new MerchantScreen(new MerchantMenu(1, inventory, offers), inventory, Component.literal("Farmer"));
		}
		AbstractContainerMenu menu = switch (name) {
			case "chest" -> new ChestMenu(1, inventory, new SimpleContainer(27), 3);
			case "shulker_box" -> new ShulkerBoxMenu(1, inventory);
			case "furnace" -> new AbstractFurnaceMenu(1, inventory) { };
			case "crafter" -> new CrafterMenu(1, inventory);
			case "dispenser" -> new DispenserMenu(1, inventory);
			case "beacon" -> new BeaconMenu(1, inventory);
			case "brewing_stand" -> new BrewingStandMenu(1, inventory);
			case "cartography_table" -> new CartographyTableMenu(1, inventory);
			case "enchanting_table" -> new EnchantmentMenu(1, inventory);
			case "grindstone" -> new GrindstoneMenu(1, inventory);
			case "loom" -> new LoomMenu(1, inventory);
			case "horse" -> new AbstractMountInventoryMenu(1, inventory, new SimpleContainer(2)) { };
			default -> null;
		};
		return menu == null ? null : new ContainerScreen<>(menu, inventory, Component.literal(name));
	}
}
