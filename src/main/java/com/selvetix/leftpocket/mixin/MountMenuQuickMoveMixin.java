/*
 * Rewrites the literal 27 in the mount inventory menu's quickMoveStack to
 * LeftPocketSlots.expand(27); require = 1 makes loading fail if that literal is absent.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.AbstractMountInventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AbstractMountInventoryMenu.class)
public abstract class MountMenuQuickMoveMixin {

    @ModifyConstant(method = "quickMoveStack", constant = @Constant(intValue = 27), require = 1)
    private int leftpocket$expandMountInventoryRows(int original) {
        return LeftPocketSlots.expand(original);
    }
}
