package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.RecipeBookMenu;

/**
 * Stand-in for Minecraft's RecipeBookComponent: a 147 wide book, drawn xOffset left of the screen's centre, and the
 * panel's position while it is open.
 */
public class RecipeBookComponent<T extends RecipeBookMenu> {
	private static final Identifier RECIPE_BOOK_LOCATION = Identifier.withDefaultNamespace("textures/gui/recipe_book.png");
	protected final T menu;
	private int width;
	private int height;
	private int xOffset;
	private boolean widthTooNarrow;
	/**
	 * Starts closed on every screen; the game takes it from the player's recipe book settings.
	 */
	private boolean visible;

	public RecipeBookComponent(T menu) {
		this.menu = menu;
	}

	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		this.widthTooNarrow = width < 379;
		initVisuals();
	}

	private void initVisuals() {
		xOffset = widthTooNarrow ? 0 : 86;
	}

	/** True while the book sits beside the panel rather than over it. */
	public boolean isOffsetNextToMainGUI() {
		return xOffset == 86;
	}

	public void toggleVisibility() {
		visible = !visible;
	}

	/** The panel's left edge: moved right while the book is open beside it, else centred. */
	public int updateScreenPosition(int width, int imageWidth) {
		return visible && !widthTooNarrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
	}

	private int bookLeft() {
		return (width - 147) / 2 - xOffset;
	}

	public void extract(GuiGraphicsExtractor graphics) {
		if (visible) {
			graphics.blit(RenderPipelines.GUI_TEXTURED, RECIPE_BOOK_LOCATION, bookLeft(), (height - 166) / 2, 1, 1, 147,
					166, 256, 256);
		}
	}

	/** A click on the open book, beside the panel, is not outside. */
	public boolean hasClickedOutside(double mouseX, double mouseY, int top, int imageHeight) {
		int left = bookLeft();
		return !visible || !isOffsetNextToMainGUI() || mouseX < left || mouseX >= left + 147 || mouseY < top
				|| mouseY >= top + imageHeight;
	}
}
