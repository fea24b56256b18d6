package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;

/**
 * Stand-in for Minecraft's CraftingScreen: the crafting table's panel.
 */
public class CraftingScreen extends AbstractRecipeBookScreen<CraftingMenu> {
	private static final Identifier CRAFTING_TABLE_LOCATION =
			Identifier.withDefaultNamespace("textures/gui/container/crafting_table.png");

	public CraftingScreen(CraftingMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}

	/**
	 * The title stays at 8, 6 here; Minecraft's CraftingScreen moves it to x 29 in init.
	 */
	@Override
	protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.blit(RenderPipelines.GUI_TEXTURED, CRAFTING_TABLE_LOCATION, leftPos, topPos, 0, 0, imageWidth,
				imageHeight, 256, 256);
	}
}
