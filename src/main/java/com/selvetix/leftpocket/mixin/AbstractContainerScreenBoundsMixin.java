/*
 * Stops container screens other than the inventory and creative screens from treating a click on
 * one of the extra player slots 36..44 as a click outside the window. The layout hook places these
 * slots to the left of the vanilla grid, so without this check they fall outside the default
 * bounds.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenBoundsMixin {
	private static final int SLOT_SIZE = 18;

	@Shadow
	@Final
	protected AbstractContainerMenu menu;

	@Shadow
	protected int leftPos;

	@Shadow
	protected int topPos;

	@Inject(
		method = "hasClickedOutside",
		at = @At("HEAD"),
		cancellable = true
	)
	private void leftpocket$keepExtraSlotsInsideClickBounds(
		double mouseX,
		double mouseY,
		int left,
		int top,
		CallbackInfoReturnable<Boolean> cir
	) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
		// Inventory and creative screens are skipped here.
		if (screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen) {
			return;
		}

		Minecraft minecraft = Minecraft.getInstance();
		// Without a client player there is no inventory to match slots against, so vanilla
		// decides.
		if (minecraft == null || minecraft.player == null) {
			return;
		}

		for (Slot slot : menu.slots) {
			if (slot.container != minecraft.player.getInventory()) {
				continue;
			}
			int containerSlot = slot.getContainerSlot();
			if (containerSlot < LeftPocketSlots.VANILLA_MAIN_SIZE
				|| containerSlot >= LeftPocketSlots.EXPANDED_MAIN_SIZE) {
				continue;
			}
			// slot.x and slot.y are relative to the screen origin, so adding leftPos and topPos
			// gives absolute coordinates; a slot at x=-46 with leftPos 100 accepts mouseX from 54
			// up to but not including 72.
			int slotLeft = leftPos + slot.x;
			int slotTop = topPos + slot.y;
			if (mouseX >= slotLeft && mouseX < slotLeft + SLOT_SIZE
				&& mouseY >= slotTop && mouseY < slotTop + SLOT_SIZE) {
				// Returning false marks the click as inside; if no extra slot is hit, the callback
				// is not cancelled and the vanilla bounds apply.
				cir.setReturnValue(false);
				return;
			}
		}
	}
}
