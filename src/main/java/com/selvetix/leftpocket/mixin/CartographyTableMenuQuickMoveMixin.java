/*
 * Passes the 30 and 39 literals in CartographyTableMenu.quickMoveStack through
 * LeftPocketSlots.expand, so the cartography table's shift-click index bounds follow the mod's
 * expanded slot numbering.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.CartographyTableMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(CartographyTableMenu.class)
public abstract class CartographyTableMenuQuickMoveMixin {
    /**
     * Without an ordinal, each occurrence of 30 in the method is replaced, not just the first one.
     */
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 30))
    private int leftpocket$expandCartographyUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 39))
    private int leftpocket$expandCartographySlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }
}
