/*
 * Exposes the protected moveItemStackTo of container menus as a Mixin invoker, so the
 * transfer-order helper can move a stack into one chosen slot.
 */
package com.selvetix.leftpocket.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuAccessor {
	@Invoker("moveItemStackTo")
	boolean leftpocket$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);
}
