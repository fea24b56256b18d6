/*
 * Moves the recipe book further left for the player inventory and crafting table screens. Both
 * literal 86s, in initVisuals and in isOffsetNextToMainGUI, become 86 + 77 + 54 = 217 for those
 * menus, so the placement and the check agree; recipe books of other menus keep 86.
 */
package com.selvetix.leftpocket.mixin;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.RecipeBookMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(RecipeBookComponent.class)
public abstract class RecipeBookComponentPositionMixin {

    private static final int INVENTORY_CENTERING_SHIFT = 77;
    private static final int LEFT_POCKET_WIDTH = 3 * 18;

    @Shadow
    @Final
    protected RecipeBookMenu menu;

    @ModifyConstant(method = "initVisuals", constant = @Constant(intValue = 86))
    private int leftpocket$moveInventoryRecipeBookLeftOfExtraSlots(int original) {
        if (this.menu instanceof InventoryMenu || this.menu instanceof CraftingMenu) {
            return original + INVENTORY_CENTERING_SHIFT + LEFT_POCKET_WIDTH;
        }

        return original;
    }

    /**
     * Must stay identical to the initVisuals rewrite so both methods use the same offset for the
     * same menus.
     */
    @ModifyConstant(method = "isOffsetNextToMainGUI", constant = @Constant(intValue = 86))
    private int leftpocket$treatMovedInventoryRecipeBookAsNextToGui(int original) {
        if (this.menu instanceof InventoryMenu || this.menu instanceof CraftingMenu) {
            return original + INVENTORY_CENTERING_SHIFT + LEFT_POCKET_WIDTH;
        }

        return original;
    }
}
