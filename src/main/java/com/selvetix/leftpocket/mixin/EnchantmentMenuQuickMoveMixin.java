/*
 * Passes every 38 literal in EnchantmentMenu.quickMoveStack through LeftPocketSlots.expand. With
 * require = 1, applying the mixin fails outright if that literal cannot be found.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuQuickMoveMixin {
    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 38), require = 1)
    private int leftpocket$expandEnchantmentSlotCount(int original) { return LeftPocketSlots.expand(original); }
}
