/*
 * Passes the 37 and 46 literals in CraftingMenu.quickMoveStack through LeftPocketSlots.expand, so
 * the crafting table's shift-click index bounds follow the mod's expanded slot numbering.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.CraftingMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(CraftingMenu.class)
public abstract class CraftingMenuQuickMoveMixin {
    /**
     * No ordinal is set, so every 37 in quickMoveStack is rewritten, including any repeated use of
     * the same bound.
     */
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 37))
    private int leftpocket$expandCraftingUseRowStart(int original) {
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 46))
    private int leftpocket$expandCraftingSlotCount(int original) {
        return LeftPocketSlots.expand(original);
    }
}
