/*
 * Exposes the screen's leftPos, topPos and imageWidth through Mixin accessors, so mixins targeting
 * other classes can read them.
 */
package com.selvetix.leftpocket.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("leftPos")
    int leftpocket$getLeftPos();

    @Accessor("topPos")
    int leftpocket$getTopPos();

    @Accessor("imageWidth")
    int leftpocket$getImageWidth();
}
