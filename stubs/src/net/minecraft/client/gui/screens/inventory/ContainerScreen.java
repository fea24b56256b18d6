package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Stand-in for the screens of the menus that no mixin names a screen for (chest, furnace, beacon...): one plain
 * panel.
 */
public class ContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	private static final Identifier CONTAINER_BACKGROUND =
			Identifier.withDefaultNamespace("textures/gui/container/generic_54.png");

	public ContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}

	@Override
	protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		// Fixed 176 by 166; the game's height follows the chest rows.
		graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth,
				imageHeight, 256, 256);
	}
}
