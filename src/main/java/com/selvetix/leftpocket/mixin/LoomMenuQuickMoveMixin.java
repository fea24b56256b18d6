/*
 * Rewrites the literals 31 and 40 in the loom's quickMoveStack to the values
 * LeftPocketSlots.expand returns for them, so the loom's shift-click slot bounds follow the player
 * inventory size that LeftPocketSlots defines.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.LoomMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(LoomMenu.class)
public abstract class LoomMenuQuickMoveMixin {

    /**
     * No ordinal is given, so every literal 31 in quickMoveStack is rewritten.
     */
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 31))
    private int leftpocket$expandLoomUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 40))
    private int leftpocket$expandLoomSlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }
}
