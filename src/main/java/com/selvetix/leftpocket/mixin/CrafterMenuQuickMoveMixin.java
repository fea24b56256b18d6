/*
 * Passes every 45 literal in CrafterMenu.quickMoveStack through LeftPocketSlots.expand. Because
 * require = 1, applying the mixin fails if no such literal is found, rather than skipping
 * silently.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.CrafterMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(CrafterMenu.class)
public abstract class CrafterMenuQuickMoveMixin {
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 45), require = 1)
    private int leftpocket$expandCrafterSlotCount(int original) { return LeftPocketSlots.expand(original); }
}
