/*
 * Targets Fabric's PlayerInventoryStorageImpl by class-name string. The offhand container slot
 * literal in getHandSlot and the VANILLA_MAIN_SIZE literal in offer are both passed through
 * LeftPocketSlots.expand.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.fabricmc.fabric.impl.transfer.item.PlayerInventoryStorageImpl")
public abstract class FabricPlayerInventoryStorageMixin {
    @ModifyConstant(
        method = "getHandSlot",
        constant = @Constant(intValue = LeftPocketSlots.VANILLA_OFFHAND_CONTAINER_SLOT),
        require = 1)
    private int leftpocket$expandOffhandSlot(int original) { return LeftPocketSlots.expand(original); }

    /**
     * Like the getHandSlot handler, require = 1 makes loading fail if offer no longer contains the
     * literal.
     */
    @ModifyConstant(method = "offer", constant = @Constant(intValue = LeftPocketSlots.VANILLA_MAIN_SIZE), require = 1)
    private int leftpocket$expandInventorySize(int original) { return LeftPocketSlots.expand(original); }
}
