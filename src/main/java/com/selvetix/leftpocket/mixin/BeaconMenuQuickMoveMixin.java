/*
 * Shifts two slot bounds in the beacon's quick-move by the nine added player slots.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.world.inventory.BeaconMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(BeaconMenu.class)
public abstract class BeaconMenuQuickMoveMixin {
    @ModifyConstant(
        method = "quickMoveStack",
        constant = @Constant(intValue = 28)
    )
    private int leftpocket$expandBeaconUseRowStart(int original) {
        // Any literal 28 in quickMoveStack becomes 37.
        return LeftPocketSlots.expand(original);
    }

    @ModifyConstant(
        method = "quickMoveStack",
        constant = @Constant(intValue = 37)
    )
    private int leftpocket$expandBeaconSlotCount(int original) {
        // Any literal 37 in quickMoveStack becomes 46.
        return LeftPocketSlots.expand(original);
    }
}
