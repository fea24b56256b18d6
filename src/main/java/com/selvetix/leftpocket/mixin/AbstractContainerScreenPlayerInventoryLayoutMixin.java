/*
 * Rearranges the player-inventory slots of every container screen except the survival inventory
 * into the expanded layout, and draws a background behind the added slots. After init, it finds
 * player container slot 9 and places the other player slots relative to its position: storage
 * slots 9..35 stay in a 9-wide grid, the extra slots 36..44 form a 3-by-3 block 54 units to the
 * left, and the hotbar sits 58 units below. Before slots are drawn, a frame texture and a patch
 * from the vanilla inventory texture are blitted at that block. Every hook returns early when
 * there is no client player.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocket;
import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenPlayerInventoryLayoutMixin {
	private static final Identifier INVENTORY_TEXTURE =
			Identifier.withDefaultNamespace("textures/gui/container/inventory.png");
	private static final Identifier EXTENSION_TEXTURE =
			Identifier.fromNamespaceAndPath(LeftPocket.MOD_ID, "textures/gui/container/left_pocket_extension.png");
	private static final int SLOT_SIZE = 18;
	/**
	 * This is 54 units, and the extra block starts this far left of slot 9.
	 */
	private static final int EXTRA_COLUMNS_WIDTH = 3 * SLOT_SIZE;
	/**
	 * This is the hotbar's y offset from slot 9: three 18-unit rows plus a 4-unit gap.
	 */
	private static final int HOTBAR_GAP_FROM_MAIN_GRID = 58;
	private static final int EXTENSION_TEXTURE_WIDTH = 62;
	private static final int EXTENSION_TEXTURE_HEIGHT = 72;
	/**
	 * This is 72 units, the three extra columns plus one vanilla column, and it sets the width of
	 * the patch copied from the vanilla texture.
	 */
	private static final int EXTRA_WITH_FIRST_VANILLA_COLUMN_WIDTH =
			EXTRA_COLUMNS_WIDTH + SLOT_SIZE;
	private static final int EXTRA_PANEL_HEIGHT = 3 * SLOT_SIZE;

	@Shadow
	@Final
	protected AbstractContainerMenu menu;

	@Shadow
	protected int leftPos;

	@Shadow
	protected int topPos;

	@Inject(
		method = "init",
		at = @At("TAIL")
	)
	private void leftpocket$placeExpandedPlayerInventoryLikeInventoryScreen(CallbackInfo ci) {
		Minecraft minecraft = Minecraft.getInstance();
		// The survival inventory screen is excluded.
		if ((Object) this instanceof InventoryScreen || minecraft == null || minecraft.player == null) {
			return;
		}

		// Without player slot 9 there is no anchor, so the layout is left untouched.
		Slot firstMainSlot = leftpocket$findPlayerSlot(9);
		if (firstMainSlot == null) {
			return;
		}

		int mainX = firstMainSlot.x;
		int mainY = firstMainSlot.y;
		for (Slot slot : menu.slots) {
			if (slot.container != minecraft.player.getInventory()) {
				continue;
			}
			SlotAccessor accessor = (SlotAccessor) slot;
			int containerSlot = slot.getContainerSlot();
			if (containerSlot >= 9 && containerSlot < LeftPocketSlots.VANILLA_MAIN_SIZE) {
				// For example, slot 20 gives index 11, which is column 2, row 1, so it lands at
				// (mainX+36, mainY+18).
				int index = containerSlot - 9;
				accessor.leftpocket$setX(mainX + (index % 9) * SLOT_SIZE);
				accessor.leftpocket$setY(mainY + (index / 9) * SLOT_SIZE);
			} else if (containerSlot >= LeftPocketSlots.VANILLA_MAIN_SIZE
				&& containerSlot < LeftPocketSlots.EXPANDED_MAIN_SIZE) {
				// For example, slot 40 gives index 4, which is column 1, row 1, so it lands at
				// (mainX-36, mainY+18).
				int index = containerSlot - LeftPocketSlots.VANILLA_MAIN_SIZE;
				accessor.leftpocket$setX(mainX - EXTRA_COLUMNS_WIDTH + (index % 3) * SLOT_SIZE);
				accessor.leftpocket$setY(mainY + (index / 3) * SLOT_SIZE);
			} else if (containerSlot >= 0 && containerSlot < 9) {
				accessor.leftpocket$setX(mainX + containerSlot * SLOT_SIZE);
				// Hotbar slot n goes to mainX + 18n; player slots numbered 45 and above are not
				// moved.
				accessor.leftpocket$setY(mainY + HOTBAR_GAP_FROM_MAIN_GRID);
			}
		}
	}

	@Inject(
		method = "extractSlots",
		at = @At("HEAD")
	)
	private void leftpocket$drawExpandedPlayerInventoryBackground(
		GuiGraphicsExtractor graphics,
		int mouseX,
		int mouseY,
		CallbackInfo ci
	) {
		Minecraft minecraft = Minecraft.getInstance();
		if ((Object) this instanceof InventoryScreen || minecraft == null || minecraft.player == null) {
			return;
		}

		Slot firstMainSlot = leftpocket$findPlayerSlot(9);
		if (firstMainSlot == null) {
			return;
		}

		// The extra block's top-left corner, one unit up and left for the slot border; slot 9 at
		// (8,84) gives (-47,83).
		int extraX = firstMainSlot.x - EXTRA_COLUMNS_WIDTH - 1;
		int extraY = firstMainSlot.y - 1;
		// Merchant screens get only the vanilla patch, without the extension frame.
		if (!((Object) this instanceof MerchantScreen)) {
			// The frame is drawn 7 units further out on both axes and measures 62×72 from the
			// top-left of a 256×256 sheet.
			graphics.blit(
					RenderPipelines.GUI_TEXTURED,
					EXTENSION_TEXTURE,
					extraX - 7,
					extraY - 7,
					0.0F,
					0.0F,
					EXTENSION_TEXTURE_WIDTH,
					EXTENSION_TEXTURE_HEIGHT,
					256,
					256
			);
		}
		// Copies a 72×54 region starting at (7,83) in the vanilla inventory texture to the block's
		// corner.
		graphics.blit(
				RenderPipelines.GUI_TEXTURED,
				INVENTORY_TEXTURE,
				extraX,
				extraY,
				7.0F,
				83.0F,
				EXTRA_WITH_FIRST_VANILLA_COLUMN_WIDTH,
				EXTRA_PANEL_HEIGHT,
				256,
				256
		);

	}

	/**
	 * Returns the first menu slot backed by the client player's inventory with the given container
	 * index, or null when there is no player or no such slot.
	 */
	private Slot leftpocket$findPlayerSlot(int containerSlot) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.player == null) {
			return null;
		}
		for (Slot slot : menu.slots) {
			if (slot.container == minecraft.player.getInventory() && slot.getContainerSlot() == containerSlot) {
				return slot;
			}
		}
		return null;
	}
}
