/*
 * Generates setters for Slot's x and y so screen mixins can reposition slots; @Mutable allows the
 * writes even to final fields.
 */
package com.selvetix.leftpocket.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Slot.class)
public interface SlotAccessor {

    @Accessor("x")
    @Mutable
    void leftpocket$setX(int x);

    @Accessor("y")
    @Mutable
    void leftpocket$setY(int y);
}
