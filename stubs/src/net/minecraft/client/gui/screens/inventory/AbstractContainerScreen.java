package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;

/**
 * Stand-in for Minecraft's AbstractContainerScreen: a menu's panel, centred, its slots drawn and clicked.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;

	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
	}

	public T getMenu() {
		return menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	/** Draws the screen: its background, then its slots and labels. */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		extractBackground(graphics, mouseX, mouseY, delta);
		extractContents(graphics, mouseX, mouseY, delta);
	}

	protected abstract void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta);

	/** Slots and labels are drawn relative to the panel. */
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.translate(leftPos, topPos);
		extractSlots(graphics, mouseX, mouseY);
		extractLabels(graphics, mouseX, mouseY);
		graphics.translate(-leftPos, -topPos);
	}

	/** Each slot's item, drawn as its name at the slot. */
	protected void extractSlots(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		for (Slot slot : menu.slots) {
			if (slot.hasItem()) {
				graphics.text(Component.literal(slot.getItem().toString()), slot.x, slot.y);
			}
		}
	}

	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		graphics.text(title, 8, 6);
	}

	protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
		return mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
	}

	/**
	 * A click picks up or shift-clicks the slot under the mouse; a click outside the screen, even on a slot, drops
	 * the carried stack.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, boolean shift) {
		Slot clicked = null;
		for (Slot slot : menu.slots) {
			if (mouseX >= leftPos + slot.x - 1 && mouseX < leftPos + slot.x + 17
					&& mouseY >= topPos + slot.y - 1 && mouseY < topPos + slot.y + 17) {
				clicked = slot;
			}
		}
		if (hasClickedOutside(mouseX, mouseY, leftPos, topPos)) {
			slotClicked(null, -999, 0, ContainerInput.PICKUP);
		} else if (clicked != null) {
			// Always button 0: right clicks, drags and double clicks, which the game handles here,
			// do nothing.
			slotClicked(clicked, clicked.index, 0, shift ? ContainerInput.QUICK_MOVE : ContainerInput.PICKUP);
		}
		return true;
	}

	/** The console's click on a slot: at its middle, through the screen's own mouse handling. */
	public void clickSlot(Slot slot, boolean shift) {
		mouseClicked(leftPos + slot.x + 8, topPos + slot.y + 8, shift);
	}

	/** A number key swaps the slot under the mouse with that hotbar slot; the offhand key, f, with the offhand, 40. */
	public boolean checkHotbarKeyPressed(Slot hoveredSlot, char key) {
		// The game first requires an empty carried stack and a hovered slot; here neither is
		// checked.
		if (key == 'f') {
			slotClicked(hoveredSlot, hoveredSlot.index, 40, ContainerInput.SWAP);
			return true;
		}
		if (key >= '1' && key <= '9') {
			slotClicked(hoveredSlot, hoveredSlot.index, key - '1', ContainerInput.SWAP);
			return true;
		}
		return false;
	}

	protected void slotClicked(Slot slot, int slotId, int button, ContainerInput input) {
		minecraft.gameMode.handleContainerInput(menu, slot == null ? slotId : slot.index, button, input,
				minecraft.player);
	}
}
