package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.RecipeBookMenu;

/**
 * Stand-in for Minecraft's AbstractRecipeBookScreen: a container screen with a recipe book beside it, which its
 * button opens and closes.
 */
public abstract class AbstractRecipeBookScreen<T extends RecipeBookMenu> extends AbstractContainerScreen<T> {
	private final RecipeBookComponent<T> recipeBookComponent;
	private Runnable recipeBookButton;

	protected AbstractRecipeBookScreen(T menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
		this.recipeBookComponent = new RecipeBookComponent<>(menu);
	}

	@Override
	protected void init() {
		super.init();
		recipeBookComponent.init(width, height);
		leftPos = recipeBookComponent.updateScreenPosition(width, imageWidth);
		initButton();
	}

	private void initButton() {
		// A plain Runnable here, not the image button Minecraft adds to the screen, which also
		// moves itself with the panel.
		recipeBookButton = () -> {
			recipeBookComponent.toggleVisibility();
			leftPos = recipeBookComponent.updateScreenPosition(width, imageWidth);
		};
	}

	public void pressRecipeBookButton() {
		recipeBookButton.run();
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		recipeBookComponent.extract(graphics);
	}

	/** Its own bounds: a click on the open book is not outside. */
	@Override
	protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
		boolean outside = mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
		return outside && recipeBookComponent.hasClickedOutside(mouseX, mouseY, top, imageHeight);
	}
}
