/*
 * Passes two integer literals in BrewingStandMenu.quickMoveStack through LeftPocketSlots.expand,
 * so the brewing stand's shift-click index bounds follow the mod's expanded slot numbering.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.BrewingStandMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(BrewingStandMenu.class)
public abstract class BrewingStandMenuQuickMoveMixin {
    /**
     * No ordinal is given, so every 32 literal in quickMoveStack is rewritten, not only the first.
     */
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 32))
    private int leftpocket$expandBrewingUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 41))
    private int leftpocket$expandBrewingSlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }
}
