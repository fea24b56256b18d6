/*
 * Replaces the recipe book's screen-position update in init and in the recipe-button callback, so
 * that inventory and crafting screens stay centered while other recipe-book screens keep the
 * normal call.
 */
package com.selvetix.leftpocket.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbstractRecipeBookScreen.class)
public abstract class AbstractRecipeBookScreenLayoutMixin {
	@Redirect(
		method = {
			"init",
			"lambda$initButton$0"
		},
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/gui/screens/recipebook/RecipeBookComponent;updateScreenPosition(II)I"
		)
	)
	private int leftpocket$keepInventoryScreenCentered(
		RecipeBookComponent<?> recipeBook,
		int screenWidth,
		int imageWidth
	) {
		Object screen = this;
		if (screen instanceof InventoryScreen || screen instanceof CraftingScreen) {
			// For these two screens the recipe book's updateScreenPosition is not called; a width
			// of 427 and an imageWidth of 176 give a left edge of 125.
			return (screenWidth - imageWidth) / 2;
		}
		return recipeBook.updateScreenPosition(screenWidth, imageWidth);
	}
}
