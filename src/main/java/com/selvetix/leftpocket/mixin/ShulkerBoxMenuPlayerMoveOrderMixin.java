/*
 * Replaces shift-click handling in the shulker box menu. Container slots come first in the slot
 * list; a click there moves the stack into player slots in on-screen order, and a click on a
 * player slot moves it into the container slots front to back. The player side is indexed with
 * three main rows right after the container, then nine extra slots, then nine hotbar slots at the
 * end of the list.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.PlayerInventoryTransferOrders;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShulkerBoxMenu.class)
public abstract class ShulkerBoxMenuPlayerMoveOrderMixin extends AbstractContainerMenu {

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int EXTRA_SLOT_COUNT = HOTBAR_SLOT_COUNT;

    @Shadow
    @Final
    private Container container;

    protected ShulkerBoxMenuPlayerMoveOrderMixin(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    /**
     * Always sets a return value, so vanilla quickMoveStack never runs.
     */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void leftpocket$quickMoveStackInVisualPlayerOrder(Player player, int slotIndex, CallbackInfoReturnable<ItemStack> cir) {
        cir.setReturnValue(leftpocket$quickMoveChestLikeMenu(slotIndex, this.container.getContainerSize()));
    }

    /**
     * Returns a copy of the clicked stack if items moved, or EMPTY if the slot was empty or
     * nothing could move. The stack is moved in place; an emptied slot is cleared with
     * setByPlayer, otherwise setChanged records the reduced count.
     */
    private ItemStack leftpocket$quickMoveChestLikeMenu(int slotIndex, int containerSlotCount) {
        ItemStack originalStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(slotIndex);
        if (slot != null && slot.hasItem()) {
            ItemStack stack = slot.getItem();
            originalStack = stack.copy();
            if (slotIndex < containerSlotCount) {
                if (!leftpocket$moveIntoPlayerInventoryFromContainer(stack, containerSlotCount, this.slots.size())) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(stack, 0, containerSlotCount, false)) {
                return ItemStack.EMPTY;
            }

            if (stack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }

        return originalStack;
    }

    /**
     * Example with 27 container slots and 72 in total: hotbar 63-71, extra 54-62, main rows 27-35,
     * 36-44 and 45-53. After merging, the stack fills 63-71, 45-53, 60-62, 36-44, 57-59, 27-35,
     * 54-56, each range from its high end. Returns true if any step moved items.
     */
    private boolean leftpocket$moveIntoPlayerInventoryFromContainer(ItemStack stack, int playerStart, int playerEnd) {
        int hotbarStart = playerEnd - HOTBAR_SLOT_COUNT;
        int extraStart = hotbarStart - EXTRA_SLOT_COUNT;
        // Stacks of the same item anywhere in the order below are topped up first, as vanilla does.
        boolean moved = PlayerInventoryTransferOrders.mergeReverse(this, stack, true);

        // Fill the hotbar first, then each main inventory row from the bottom up,
        // each followed by the extra row beside it.
        moved |= this.moveItemStackTo(stack, hotbarStart, playerEnd, true);
        // Each later step runs only while items remain in the stack.
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, playerStart + (HOTBAR_SLOT_COUNT * 2), playerStart + (HOTBAR_SLOT_COUNT * 3), true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, extraStart + (EXTRA_SLOT_COUNT - 3), extraStart + EXTRA_SLOT_COUNT, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, playerStart + HOTBAR_SLOT_COUNT, playerStart + (HOTBAR_SLOT_COUNT * 2), true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, extraStart + (EXTRA_SLOT_COUNT / 3), extraStart + (EXTRA_SLOT_COUNT - 3), true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, playerStart, playerStart + HOTBAR_SLOT_COUNT, true);
        }
        if (!stack.isEmpty()) {
            moved |= this.moveItemStackTo(stack, extraStart, extraStart + (EXTRA_SLOT_COUNT / 3), true);
        }

        return moved;
    }
}
