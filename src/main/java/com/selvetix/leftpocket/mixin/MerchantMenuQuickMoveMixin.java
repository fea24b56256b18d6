/*
 * Routes slot-bound literals in the merchant menu through LeftPocketSlots.expand: 30 and 39 in
 * quickMoveStack and 39 in moveFromInventoryToPaymentSlot. Shift-clicks and the automatic filling
 * of trade inputs therefore work over the same player slot range as the enlarged inventory.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.MerchantMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(MerchantMenu.class)
public abstract class MerchantMenuQuickMoveMixin {

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 30))
    private int leftpocket$expandMerchantUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 39))
    private int leftpocket$expandMerchantSlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }

    /**
     * A separate injector is needed because moveFromInventoryToPaymentSlot has its own copy of the
     * literal; here it bounds the slots scanned when filling a payment slot.
     */
    @ModifyConstant(method = "moveFromInventoryToPaymentSlot", constant = @Constant(intValue = 39))
    private int leftpocket$includeHotbarWhenFillingTradeInput(int original) {
        return LeftPocketSlots.expand(original);
    }
}
