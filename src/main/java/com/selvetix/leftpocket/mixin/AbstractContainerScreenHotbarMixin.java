/*
 * Remaps the offhand index used by number-key swaps to the expanded slot id, and keeps clicks on
 * extra player slots 36..44 inside the window for every container screen, including the inventory
 * and creative ones. For other screens this hook and the separate bounds hook both run at the head
 * of hasClickedOutside, and either one returning false settles the result.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenHotbarMixin {
	@Shadow
	@Final
	protected AbstractContainerMenu menu;

	@Shadow
	protected int leftPos;

	@Shadow
	protected int topPos;

	@ModifyConstant(
		method = "checkHotbarKeyPressed",
		constant = @Constant(intValue = LeftPocketSlots.VANILLA_OFFHAND_CONTAINER_SLOT)
	)
	private int leftpocket$expandOffhandHotbarKeySlot(int original) {
		// The literal 40 in checkHotbarKeyPressed becomes 49, the offhand container slot after the
		// nine added slots.
		return LeftPocketSlots.expand(original);
	}

	@Inject(
		method = "hasClickedOutside",
		at = @At("HEAD"),
		cancellable = true
	)
	private void leftpocket$keepInventoryExtraSlotsInsideClickBounds(
		double mouseX,
		double mouseY,
		int left,
		int top,
		CallbackInfoReturnable<Boolean> cir
	) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.player == null) {
			// Without a client player, vanilla decides.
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
			// This box starts one unit above and left of the slot position; for a slot at x=-46
			// with leftPos 100, it covers mouseX from 53 up to but not including 71.
			int slotLeft = leftPos + slot.x - 1;
			int slotTop = topPos + slot.y - 1;
			if (mouseX >= slotLeft && mouseX < slotLeft + 18
				&& mouseY >= slotTop && mouseY < slotTop + 18) {
				// Cancels with false only on a hit; otherwise the vanilla check runs.
				cir.setReturnValue(false);
				return;
			}
		}
	}
}
