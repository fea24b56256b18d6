/*
 * Applies the extra-slot click-bounds check to recipe-book screens, which override
 * hasClickedOutside. leftPos and topPos are read through the screen accessor because they are
 * fields of AbstractContainerScreen, not of the target class.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractRecipeBookScreen.class)
public abstract class AbstractRecipeBookScreenBoundsMixin {
	private static final int SLOT_SIZE = 18;

	@Inject(
		method = "hasClickedOutside",
		at = @At("HEAD"),
		cancellable = true
	)
	private void leftpocket$keepInventoryExtraSlotsInsideRecipeBookClickBounds(
		double mouseX,
		double mouseY,
		int left,
		int top,
		CallbackInfoReturnable<Boolean> cir
	) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.player == null) {
			return;
		}

		// At runtime the mixin instance is the screen, so casting through Object reaches its menu
		// and the accessor.
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
		AbstractContainerMenu menu = screen.getMenu();
		AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) (Object) this;
		int leftPos = accessor.leftpocket$getLeftPos();
		int topPos = accessor.leftpocket$getTopPos();
		for (Slot slot : menu.slots) {
			if (slot.container != minecraft.player.getInventory()) {
				continue;
			}
			int containerSlot = slot.getContainerSlot();
			if (containerSlot < LeftPocketSlots.VANILLA_MAIN_SIZE
				|| containerSlot >= LeftPocketSlots.EXPANDED_MAIN_SIZE) {
				continue;
			}
			// A slot at x=-46 with leftPos 100 accepts mouseX from 54 up to but not including 72.
			int slotLeft = leftPos + slot.x;
			int slotTop = topPos + slot.y;
			if (mouseX >= slotLeft && mouseX < slotLeft + SLOT_SIZE
				&& mouseY >= slotTop && mouseY < slotTop + SLOT_SIZE) {
				// Cancels with false only on a hit; otherwise the recipe book's own check runs.
				cir.setReturnValue(false);
				return;
			}
		}
	}
}
