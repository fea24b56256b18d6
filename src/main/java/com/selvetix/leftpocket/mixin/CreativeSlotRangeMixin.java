/*
 * Passes the INVENTORY_MENU_VANILLA_LAST_SLOT literal in the server's handleSetCreativeModeSlot
 * through LeftPocketSlots.expand. This pairs with the creative screen sending indices up to
 * INVENTORY_MENU_EXPANDED_LAST_SLOT. require = 1 fails loading if the literal is missing.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class CreativeSlotRangeMixin {
    @ModifyConstant(
        method = "handleSetCreativeModeSlot",
        constant = @Constant(intValue = LeftPocketSlots.INVENTORY_MENU_VANILLA_LAST_SLOT),
        require = 1)
    private int leftpocket$allowExpandedInventoryMenuSlot(int original) { return LeftPocketSlots.expand(original); }
}
