/*
 * Passes every 45 literal in DispenserMenu.quickMoveStack through LeftPocketSlots.expand. With
 * require = 1, applying the mixin fails outright if that literal cannot be found.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.DispenserMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(DispenserMenu.class)
public abstract class DispenserMenuQuickMoveMixin {
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 45), require = 1)
    private int leftpocket$expandDispenserSlotCount(int original) { return LeftPocketSlots.expand(original); }
}
