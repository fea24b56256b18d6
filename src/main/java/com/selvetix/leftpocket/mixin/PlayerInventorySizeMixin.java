/*
 * Enlarges the player's Inventory and routes slot indexes around it. The constructor's list size
 * and the offhand index checked in getSlotWithRemainingSpace pass through LeftPocketSlots.expand.
 * getFreeSlot is replaced by a scan in on-screen order, and indexes 45 to 51 in setItem, getItem
 * and both removeItem variants are mapped onto equipment by leftpocket$getShiftedEquipmentSlot;
 * other indexes reach vanilla, except that setItem also stores directly into any index inside the
 * list.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public abstract class PlayerInventorySizeMixin {

    /**
     * Scan order for free slots: hotbar 0-8, then for each row its extra slots (36-38, 39-41,
     * 42-44) followed by the main row beside them (9-17, 18-26, 27-35), reading left to right and
     * top to bottom.
     */
    private static final int[] LEFTPOCKET_FREE_SLOT_ORDER = {
        0, 1, 2, 3, 4, 5, 6, 7, 8,
        36, 37, 38,
        9, 10, 11, 12, 13, 14, 15, 16, 17,
        39, 40, 41,
        18, 19, 20, 21, 22, 23, 24, 25, 26,
        42, 43, 44,
        27, 28, 29, 30, 31, 32, 33, 34, 35
    };

    @Shadow
    @Final
    private NonNullList<ItemStack> items;

    @Shadow
    @Final
    private EntityEquipment equipment;

    @ModifyConstant(method = "<init>", constant = @Constant(intValue = LeftPocketSlots.VANILLA_MAIN_SIZE))
    private int leftpocket$expandItemsList(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(
        method = "getSlotWithRemainingSpace",
        constant = @Constant(intValue = LeftPocketSlots.VANILLA_OFFHAND_CONTAINER_SLOT))
    private int leftpocket$expandOffhandRemainingSpaceCheck(int original) {
        return LeftPocketSlots.expand(original);
    }

    /**
     * Always replaces vanilla: returns the first empty index in LEFTPOCKET_FREE_SLOT_ORDER,
     * skipping indexes past the list size, or -1 if none is empty. With a full hotbar and slots 37
     * and 9 both empty, 37 is returned.
     */
    @Inject(method = "getFreeSlot", at = @At("HEAD"), cancellable = true)
    private void leftpocket$getFreeSlotInVisualOrder(CallbackInfoReturnable<Integer> cir) {
        for (int slot : LEFTPOCKET_FREE_SLOT_ORDER) {
            if (slot < this.items.size() && this.items.get(slot).isEmpty()) {
                cir.setReturnValue(slot);
                return;
            }
        }

        cir.setReturnValue(-1);
    }

    @Inject(method = "setItem", at = @At("HEAD"), cancellable = true)
    private void leftpocket$setExpandedInventoryItemOnly(int slot, ItemStack stack, CallbackInfo ci) {
        // Indexes inside the list are stored directly; an index from 45 to 51 also goes to
        // equipment, and any other index falls through to vanilla setItem.
        if (slot >= 0 && slot < this.items.size()) {
            this.items.set(slot, stack);
            ci.cancel();
        }

        EquipmentSlot equipmentSlot = leftpocket$getShiftedEquipmentSlot(slot);
        if (equipmentSlot != null) {
            this.equipment.set(equipmentSlot, stack);
            ci.cancel();
        }
    }

    /**
     * Only equipment indexes are answered here; all others fall through to vanilla getItem.
     */
    @Inject(method = "getItem", at = @At("HEAD"), cancellable = true)
    private void leftpocket$getShiftedEquipmentItem(int slot, CallbackInfoReturnable<ItemStack> cir) {
        EquipmentSlot equipmentSlot = leftpocket$getShiftedEquipmentSlot(slot);
        if (equipmentSlot != null) {
            cir.setReturnValue(this.equipment.get(equipmentSlot));
        }
    }

    /**
     * split(amount) takes up to amount items off the stored stack in place, so the equipment entry
     * shrinks without another set; an empty entry returns EMPTY.
     */
    @Inject(method = "removeItem(II)Lnet/minecraft/world/item/ItemStack;", at = @At("HEAD"), cancellable = true)
    private void leftpocket$removeShiftedEquipmentItem(int slot, int amount, CallbackInfoReturnable<ItemStack> cir) {
        EquipmentSlot equipmentSlot = leftpocket$getShiftedEquipmentSlot(slot);
        if (equipmentSlot == null) {
            return;
        }

        ItemStack stack = this.equipment.get(equipmentSlot);
        if (stack.isEmpty()) {
            cir.setReturnValue(ItemStack.EMPTY);
        } else {
            cir.setReturnValue(stack.split(amount));
        }
    }

    /**
     * Empties the equipment slot and returns whatever equipment.set gives back for it.
     */
    @Inject(method = "removeItemNoUpdate", at = @At("HEAD"), cancellable = true)
    private void leftpocket$removeShiftedEquipmentItemNoUpdate(int slot, CallbackInfoReturnable<ItemStack> cir) {
        EquipmentSlot equipmentSlot = leftpocket$getShiftedEquipmentSlot(slot);
        if (equipmentSlot != null) {
            cir.setReturnValue(this.equipment.set(equipmentSlot, ItemStack.EMPTY));
        }
    }

    /**
     * Indexes 45 to 51 map to equipment slots; any other index yields null, which makes the
     * callers leave it to vanilla.
     */
    private static EquipmentSlot leftpocket$getShiftedEquipmentSlot(int slot) {
        return switch (slot) {
            case 45 -> EquipmentSlot.FEET;
            case 46 -> EquipmentSlot.LEGS;
            case 47 -> EquipmentSlot.CHEST;
            case 48 -> EquipmentSlot.HEAD;
            case 49 -> EquipmentSlot.OFFHAND;
            case 50 -> EquipmentSlot.BODY;
            case 51 -> EquipmentSlot.SADDLE;
            default -> null;
        };
    }
}
