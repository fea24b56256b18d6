/*
 * Passes the 30 and 39 literals in AbstractFurnaceMenu.quickMoveStack through
 * LeftPocketSlots.expand. Every menu that inherits this quickMoveStack gets the shifted
 * shift-click bounds.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.AbstractFurnaceMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AbstractFurnaceMenu.class)
public abstract class FurnaceMenuQuickMoveMixin {
    /**
     * No ordinal is set, so each 30 in the method is rewritten, not only the first occurrence.
     */
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 30))
    private int leftpocket$expandFurnaceUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 39))
    private int leftpocket$expandFurnaceSlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }
}
