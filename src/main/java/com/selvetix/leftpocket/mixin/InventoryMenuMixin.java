/*
 * Widens InventoryMenu for the extra slots and reorders shift-click placement. The literals 36, 45
 * and 46 in the static initializer, isHotbarSlot and quickMoveStack go through
 * LeftPocketSlots.expand, as do 39 and the offhand container slot in the constructor. Every
 * moveItemStackTo call in quickMoveStack is redirected. Forward moves from index 9 ending at 45 or
 * 54 take a custom row order, with the hotbar included only for 54. Every other call reaches the
 * original method through the accessor.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;
import com.selvetix.leftpocket.PlayerInventoryTransferOrders;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {
    /**
     * Menu indices of the expanded layout: main rows 9..35, extra slots 36..44 and hotbar 45..53,
     * with each END value exclusive.
     */
    private static final int LEFTPOCKET_PLAYER_STORAGE_START = 9;
    private static final int LEFTPOCKET_VANILLA_MAIN_END = 36;
    private static final int LEFTPOCKET_EXTRA_START = 36;
    private static final int LEFTPOCKET_EXTRA_END = 45;
    private static final int LEFTPOCKET_HOTBAR_END = 54;

    @ModifyConstant(
            method = { "<clinit>", "isHotbarSlot", "quickMoveStack" },
            constant = @Constant(intValue = 36),
            require = 1)
    private static int leftpocket$expandInventoryStartBoundary(int original) {
        // Static because <clinit> is among the targets, and a handler injected into a static
        // initializer must itself be static.
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(
            method = { "<clinit>", "isHotbarSlot", "quickMoveStack" },
            constant = @Constant(intValue = 45),
            require = 1)
    private static int leftpocket$expandLastInventorySlot(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(
            method = { "<clinit>", "isHotbarSlot", "quickMoveStack" },
            constant = @Constant(intValue = 46),
            require = 1)
    private static int leftpocket$expandInventorySlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }

    /**
     * An instance handler, since <init> is an instance target; every 39 in the constructor is
     * rewritten.
     */
    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 39))
    private int leftpocket$expandArmorContainerSlot(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "<init>", constant = @Constant(intValue = LeftPocketSlots.VANILLA_OFFHAND_CONTAINER_SLOT))
    private int leftpocket$expandOffhandContainerSlot(int original) {
        return LeftPocketSlots.expand(original);
    }

    /**
     * A Redirect replaces each matching call site in quickMoveStack, so any call not handled below
     * must still reach moveItemStackTo through the accessor, or that move would not happen.
     */
    @Redirect(
            method = "quickMoveStack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/InventoryMenu;moveItemStackTo(Lnet/minecraft/world/item/ItemStack;IIZ)Z"))
    private boolean leftpocket$moveIntoExtraSlotsFirst(
            InventoryMenu menu, ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        // Reverse moves, and moves not starting at 9, pass through unchanged.
        if (startIndex != LEFTPOCKET_PLAYER_STORAGE_START || reverseDirection) {
            return ((AbstractContainerMenuAccessor) menu).leftpocket$moveItemStackTo(
                    stack, startIndex, endIndex, reverseDirection);
        }

        // An end of 45 covers main and extra slots without the hotbar, and an end of 54 adds the
        // hotbar.
        if (endIndex == LEFTPOCKET_EXTRA_END) {
            return leftpocket$moveIntoMainStorage(menu, stack, false);
        }
        if (endIndex == LEFTPOCKET_HOTBAR_END) {
            return leftpocket$moveIntoMainStorage(menu, stack, true);
        }

        // A forward move from 9 to any other end falls back to the original call.
        return ((AbstractContainerMenuAccessor) menu).leftpocket$moveItemStackTo(
                stack, startIndex, endIndex, reverseDirection);
    }

    /**
     * Forward fill: each three extra slots come before the main row they sit beside, top to
     * bottom. The hotbar comes last when it is allowed. Stacks of the same item anywhere in that
     * order are topped up first, as vanilla does, so an earlier empty slot does not split them.
     */
    private boolean leftpocket$moveIntoMainStorage(
            AbstractContainerMenu menu, ItemStack stack, boolean includeHotbar) {
        // With includeHotbar false, the fill order is 36..38, 9..17, 39..41, 18..26, 42..44 and
        // 27..35; true appends 45..53. Each pass runs only while the stack still has items.
        AbstractContainerMenuAccessor accessor = (AbstractContainerMenuAccessor) menu;
        // The merge result seeds moved, so a transfer that only tops up existing stacks still
        // returns true.
        boolean moved = PlayerInventoryTransferOrders.mergeForward(menu, stack, includeHotbar);
        moved |= accessor.leftpocket$moveItemStackTo(
                stack, LEFTPOCKET_VANILLA_MAIN_END, LEFTPOCKET_EXTRA_START + 3, false);
        if (!stack.isEmpty()) {
            moved |= accessor.leftpocket$moveItemStackTo(
                    stack, LEFTPOCKET_PLAYER_STORAGE_START, LEFTPOCKET_PLAYER_STORAGE_START + 9, false);
        }
        if (!stack.isEmpty()) {
            moved |= accessor.leftpocket$moveItemStackTo(
                    stack, LEFTPOCKET_EXTRA_START + 3, LEFTPOCKET_EXTRA_START + 6, false);
        }
        if (!stack.isEmpty()) {
            moved |= accessor.leftpocket$moveItemStackTo(
                    stack, LEFTPOCKET_PLAYER_STORAGE_START + 9, LEFTPOCKET_PLAYER_STORAGE_START + 18, false);
        }
        if (!stack.isEmpty()) {
            moved |= accessor.leftpocket$moveItemStackTo(
                    stack, LEFTPOCKET_EXTRA_START + 6, LEFTPOCKET_EXTRA_END, false);
        }
        if (!stack.isEmpty()) {
            moved |= accessor.leftpocket$moveItemStackTo(
                    stack, LEFTPOCKET_PLAYER_STORAGE_START + 18, LEFTPOCKET_VANILLA_MAIN_END, false);
        }
        // This pass is gated by includeHotbar as well as by the remaining items, so a call ending
        // at 45 never places anything into 45..53.
        if (includeHotbar && !stack.isEmpty()) {
            moved |= accessor.leftpocket$moveItemStackTo(
                    stack, LEFTPOCKET_EXTRA_END, LEFTPOCKET_HOTBAR_END, false);
        }
        return moved;
    }
}
