package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's CreativeModeInventoryScreen, with its inventory tab only: the tab shows the inventory
 * menu's slots, each at its menu index, and its clicks go to the inventory menu.
 */
public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	private static final Identifier INVENTORY_TAB_LOCATION =
			Identifier.withDefaultNamespace("textures/gui/container/creative_inventory/tab_inventory.png");
	private static CreativeModeTab selectedTab = new CreativeModeTab(CreativeModeTab.Type.INVENTORY);

	public CreativeModeInventoryScreen(Player player) {
		super(new ItemPickerMenu(), player.getInventory(), Component.literal("Survival Inventory"));
		imageWidth = 195;
		imageHeight = 136;
	}

	@Override
	protected void init() {
		super.init();
		selectTab(selectedTab);
	}

	/**
	 * The inventory tab: crafting slots hidden, armour beside the player, the offhand (menu index 45) at 35, 20,
	 * storage rows from y 54 and the hotbar (from index 36) at y 112.
	 */
	private void selectTab(CreativeModeTab tab) {
		selectedTab = tab;
		menu.slots.clear();
		if (tab.getType() != CreativeModeTab.Type.INVENTORY) {
			return;
		}
		AbstractContainerMenu inventoryMenu = minecraft.player.inventoryMenu;
		for (Slot slot : inventoryMenu.slots) {
			int index = slot.index;
			int x;
			int y;
			if (index < 5) {
				x = -2000;
				y = -2000;
			} else if (index < 9) {
				x = 54 + (index - 5) / 2 * 54;
				y = 6 + (index - 5) % 2 * 27;
			} else if (index == 45) {
				x = 35;
				y = 20;
			} else {
				x = 9 + (index - 9) % 9 * 18;
				y = index >= 36 ? 112 : 54 + (index - 9) / 9 * 18;
			}
			menu.slots.add(new SlotWrapper(slot, index, x, y));
		}
	}

	/** Its tabs, above and below the panel, count as inside too. */
	@Override
	protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
		// Both 28-high bands count as inside; the game counts only a click on a tab.
		return mouseX < left || mouseX >= left + imageWidth || mouseY < top - 28 || mouseY >= top + imageHeight + 28;
	}

	@Override
	protected void slotClicked(Slot slot, int slotId, int button, ContainerInput input) {
		minecraft.gameMode.handleContainerInput(minecraft.player.inventoryMenu, slot == null ? slotId : slot.index,
				button, input, minecraft.player);
	}

	@Override
	protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.blit(RenderPipelines.GUI_TEXTURED, INVENTORY_TAB_LOCATION, leftPos, topPos, 0, 0, imageWidth,
				imageHeight, 256, 256);
	}

	/** The creative menu; on the inventory tab its slots stand for the inventory menu's. */
	public static class ItemPickerMenu extends AbstractContainerMenu {
		public ItemPickerMenu() {
			super(null, 0);
		}

		@Override
		public ItemStack quickMoveStack(Player player, int index) {
			return ItemStack.EMPTY;
		}
	}

	/** An inventory menu slot shown on the inventory tab: its container slot is its menu index. */
	static class SlotWrapper extends Slot {
		private final Slot target;

		SlotWrapper(Slot target, int index, int x, int y) {
			super(target.container, index, x, y);
			this.target = target;
			this.index = index;
		}

		/**
		 * Only get and set reach the target; the game's wrapper also forwards placement rules and
		 * limits.
		 */
		@Override
		public ItemStack getItem() {
			return target.getItem();
		}

		@Override
		public void set(ItemStack stack) {
			target.set(stack);
		}
	}
}
