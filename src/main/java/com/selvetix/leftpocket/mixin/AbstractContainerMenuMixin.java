/*
 * Widens generic container menu behavior for nine extra player-inventory slots: it adds to the
 * extended slot grid, pushes the hotbar offset down by one slot height, remaps the offhand swap
 * index, and reroutes shift-click transfers that span the extra slots through the visual-order
 * helper. The moveItemStackTo hook honors the helper's bypass flag, because the helper itself
 * calls moveItemStackTo one slot at a time and would otherwise be intercepted again.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;
import com.selvetix.leftpocket.PlayerInventoryTransferOrders;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Expands generic container menu slot ranges from the vanilla 36-slot player inventory to the expanded 45-slot layout.
 *
 * <p>The mixin rewrites hard-coded slot boundaries and offhand swap indices.</p>
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
	@Shadow @Final public NonNullList<Slot> slots;

	@ModifyConstant(
		method = "addInventoryExtendedSlots",
		constant = @Constant(intValue = 3)
	)
	private int leftpocket$addOneInventoryRow(int original) {
		// Every literal 3 in addInventoryExtendedSlots becomes 4.
		return original + 1;
	}

	@ModifyConstant(
		method = "addStandardInventorySlots",
		constant = @Constant(intValue = 58)
	)
	private int leftpocket$moveHotbarBelowExtraRow(int original) {
		// The literal 58 in addStandardInventorySlots becomes 76, one 18-unit slot height further
		// down.
		return original + 18;
	}

	@ModifyConstant(
		method = "doClick",
		constant = @Constant(intValue = LeftPocketSlots.VANILLA_OFFHAND_CONTAINER_SLOT)
	)
	private int leftpocket$expandOffhandSwapSlot(int original) {
		// The literal 40 in doClick becomes 49, the offhand's container slot once the nine added
		// slots sit before it.
		return LeftPocketSlots.expand(original);
	}

	@Inject(
		method = "moveItemStackTo",
		at = @At("HEAD"),
		cancellable = true
	)
	private void leftpocket$moveExpandedPlayerRangesInVisualOrder(
		ItemStack stack,
		int startIndex,
		int endIndex,
		boolean reverseDirection,
		CallbackInfoReturnable<Boolean> cir
	) {
		// Returning without cancelling leaves vanilla to handle the call: when the helper is the
		// caller, when the stack is empty, or when the range is empty or out of bounds.
		if (PlayerInventoryTransferOrders.isBypassingReorder() || stack.isEmpty() || startIndex < 0 || endIndex > slots.size() || startIndex >= endIndex) {
			return;
		}
		boolean hasHotbar = false;
		boolean hasVanillaStorage = false;
		boolean hasExtraStorage = false;
		for (int index = startIndex; index < endIndex; index++) {
			Slot slot = slots.get(index);
			if (!(slot.container instanceof Inventory)) {
				// Any non-player slot in the range, or a player slot outside 0..44, leaves the
				// whole transfer to vanilla.
				return;
			}
			int playerSlot = slot.getContainerSlot();
			if (playerSlot >= 0 && playerSlot < 9) {
				hasHotbar = true;
			} else if (playerSlot >= 9
				&& playerSlot < LeftPocketSlots.VANILLA_MAIN_SIZE) {
				hasVanillaStorage = true;
			} else if (playerSlot >= LeftPocketSlots.VANILLA_MAIN_SIZE
				&& playerSlot < LeftPocketSlots.EXPANDED_MAIN_SIZE) {
				hasExtraStorage = true;
			} else {
				return;
			}
		}
		// Reordering needs the extra slots plus at least one vanilla region; a range of only
		// container slots 36..44 stays vanilla.
		if (!hasExtraStorage || !hasVanillaStorage && !hasHotbar) {
			return;
		}

		AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
		// Reverse always passes the hotbar flag as true, while forward includes the hotbar only if
		// the range held a hotbar slot.
		boolean moved = reverseDirection
			? PlayerInventoryTransferOrders.moveReverse(menu, stack, true)
			: PlayerInventoryTransferOrders.moveForward(menu, stack, hasHotbar);
		// Setting the return value cancels vanilla's loop, and the helper's result is reported
		// instead.
		cir.setReturnValue(moved);
	}
}
