package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

/**
 * Stand-in for Minecraft's InventoryScreen: the survival inventory, over the player's inventory menu.
 */
public class InventoryScreen extends AbstractRecipeBookScreen<InventoryMenu> {
	private static final Identifier INVENTORY_LOCATION =
			Identifier.withDefaultNamespace("textures/gui/container/inventory.png");

	public InventoryScreen(Player player) {
		super(player.inventoryMenu, player.getInventory(), Component.literal("Crafting"));
	}

	/**
	 * This only calls super; Minecraft's version opens the creative screen instead for players
	 * with infinite materials.
	 */
	@Override
	protected void init() {
		super.init();
	}

	@Override
	protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.blit(RenderPipelines.GUI_TEXTURED, INVENTORY_LOCATION, leftPos, topPos, 0, 0, imageWidth,
				imageHeight, 256, 256);
	}
}
