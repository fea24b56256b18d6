/*
 * Takes over ChestMenu's shift-click: a head injection cancels quickMoveStack and returns the
 * result of its own chest-style move. A stack from the first containerRows * 9 slots goes to the
 * player's side in a bottom-up order that pairs each main row with three extra slots. A stack from
 * the player's side fills the container front to back. The moves shrink the clicked stack in
 * place, and its slot is then cleared or marked changed.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.PlayerInventoryTransferOrders;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChestMenu.class)
public abstract class ChestMenuPlayerMoveOrderMixin extends AbstractContainerMenu {
    /**
     * Both sizes are counted back from the end of the menu to find the hotbar and extra blocks.
     */
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int EXTRA_SLOT_COUNT = 9;

    @Shadow
    @Final
    private int containerRows;

    protected ChestMenuPlayerMoveOrderMixin(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void leftpocket$quickMoveStackInVisualPlayerOrder(Player player, int slotIndex,
            CallbackInfoReturnable<ItemStack> cir) {
        // Container slots come first, so a three-row chest gives 27: indices 0 to 26 are the chest
        // and 27 onward are the player's side.
        cir.setReturnValue(leftpocket$quickMoveChestLikeMenu(slotIndex, this.containerRows * 9));
    }

    /**
     * Returns EMPTY if the slot is empty or nothing could move, and otherwise a copy taken before
     * moving, because the moves change stack itself.
     */
    private ItemStack leftpocket$quickMoveChestLikeMenu(int slotIndex, int containerSlotCount) {
        ItemStack originalStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(slotIndex);
        if (slot != null && slot.hasItem()) {
            ItemStack stack = slot.getItem();
            originalStack = stack.copy();
            if (slotIndex < containerSlotCount) {
                if (!this.leftpocket$moveIntoPlayerInventoryFromContainer(stack, containerSlotCount, this.slots.size())) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(stack, 0, containerSlotCount, false)) {
                return ItemStack.EMPTY;
            }

            // A partial move leaves the shrunk stack in the slot, so only setChanged is needed.
            if (stack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }

        return originalStack;
    }

    /**
     * Fills row by row from the bottom: hotbar, then each main row before the matching three extra
     * slots, all in reverse. Assumes the last 18 menu slots are extra slots then hotbar. Stacks of
     * the same item anywhere in that order are topped up first, as vanilla does.
     */
    private boolean leftpocket$moveIntoPlayerInventoryFromContainer(ItemStack stack, int playerStart, int playerEnd) {
        // For example, 27 chest, 27 main, 9 extra and 9 hotbar slots make 72: hotbarStart is 63,
        // extraStart is 54, the bottom main row is 45..53 and its extra slots are 60..62.
        int hotbarStart = playerEnd - HOTBAR_SLOT_COUNT;
        int extraStart = hotbarStart - EXTRA_SLOT_COUNT;
        // The merge result seeds moved and each later pass ORs into it, so true means some pass
        // moved items even if a remainder is left.
        boolean moved = PlayerInventoryTransferOrders.mergeReverse(this, stack, true);

        moved |= this.moveItemStackTo(stack, hotbarStart, playerEnd, true);
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, playerStart + 18, playerStart + 27, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, extraStart + 6, extraStart + EXTRA_SLOT_COUNT, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, playerStart + 9, playerStart + 18, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, extraStart + 3, extraStart + 6, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, playerStart, playerStart + 9, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, extraStart, extraStart + 3, true);
        }
        return moved;
    }
}
