/*
 * Passes the 30 and 39 literals in GrindstoneMenu.quickMoveStack through LeftPocketSlots.expand,
 * so the grindstone's shift-click index bounds follow the mod's expanded slot numbering.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.GrindstoneMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(GrindstoneMenu.class)
public abstract class GrindstoneMenuQuickMoveMixin {
    /**
     * No ordinal is set, so each 30 in the method is rewritten, not only the first occurrence.
     */
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 30))
    private int leftpocket$expandGrindstoneUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 39))
    private int leftpocket$expandGrindstoneSlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }
}
