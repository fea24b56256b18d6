package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's MerchantScreen: a 276 wide panel, the trade list on its left (buttons 5 in, the scroll
 * bar at 94), the trade slots and the player's slots on its right.
 */
public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> {
	private static final Identifier VILLAGER_LOCATION = Identifier.withDefaultNamespace("textures/gui/container/villager.png");
	private static final Component TRADES_LABEL = Component.literal("Trades");
	/** Each trade button's left and top edges. */
	private final List<int[]> tradeOfferButtons = new ArrayList<>();

	public MerchantScreen(MerchantMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
		imageWidth = 276;
	}

	@Override
	protected void init() {
		super.init();
		int left = (width - imageWidth) / 2;
		int top = (height - imageHeight) / 2;
		tradeOfferButtons.clear();
		for (int button = 0; button < 7; button++) {
			tradeOfferButtons.add(new int[] {left + 5, top + 18 + button * 20});
		}
	}

	@Override
	protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.blit(RenderPipelines.GUI_TEXTURED, VILLAGER_LOCATION, leftPos, topPos, 0, 0, imageWidth, imageHeight,
				512, 256);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		super.extractLabels(graphics, mouseX, mouseY);
		graphics.text(TRADES_LABEL, 48, 6);
	}

	/** The trade buttons with their offers, and the scroll bar of the trade list. */
	@Override
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		int left = (width - imageWidth) / 2;
		int top = (height - imageHeight) / 2;
		super.extractContents(graphics, mouseX, mouseY, delta);
		for (int offer = 0; offer < menu.offers.size() && offer < tradeOfferButtons.size(); offer++) {
			int[] button = tradeOfferButtons.get(offer);
			ItemStack[] trade = menu.offers.get(offer);
			graphics.fill(button[0], button[1], button[0] + 88, button[1] + 20, 0xFF8B8B8B);
			graphics.text(Component.literal(trade[0] + " -> " + trade[1]), button[0] + 4, button[1] + 6);
		}
		graphics.fill(left + 94, top + 18, left + 100, top + 45, 0xFFFFFFFF);
	}

	/** A click on the scroll bar's zone grabs it; anything else is a click on the panel. */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, boolean shift) {
		int left = (width - imageWidth) / 2;
		int top = (height - imageHeight) / 2;
		// The game grabs only with more than seven offers and still passes the click on; here it
		// always grabs and stops.
		if (mouseX > left + 94 && mouseX < left + 94 + 6 && mouseY > top + 18 && mouseY <= top + 18 + 139 + 1) {
			System.out.println("Grabbed the trade scroll bar");
			return true;
		}
		return super.mouseClicked(mouseX, mouseY, shift);
	}
}
