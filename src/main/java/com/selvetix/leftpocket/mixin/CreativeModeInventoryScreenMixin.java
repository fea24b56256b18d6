/*
 * Adapts the creative inventory screen to the expanded inventory menu. On a tab switch, one
 * selectTab literal is swapped for the expanded last slot. On the inventory tab, container slots 9
 * to 53 are repositioned into a main grid, a 3x3 grid left of the panel and a row at HOTBAR_Y.
 * hasClickedOutside treats that left grid as inside. After each slot click, a player with infinite
 * materials has the player's inventoryMenu slots resent through handleCreativeModeItemAdd. The
 * shared static selectedTab gates the layout and click-bound changes.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin {
    /**
     * Slot pitch in pixels; slot x and y are relative to the screen's left and top positions.
     */
    private static final int SLOT_SIZE = 18;
    private static final int VANILLA_GRID_X = 9;
    private static final int VANILLA_GRID_Y = 54;
    private static final int HOTBAR_Y = 112;
    /**
     * Negative, so the 3x3 grid starts 45 pixels left of the panel's left edge, outside its usual
     * bounds.
     */
    private static final int EXTRA_GRID_X = -45;
    private static final int EXTRA_GRID_SIZE = 54;

    /**
     * Read by the selectTab and hasClickedOutside injections so they act only while the inventory
     * tab is selected.
     */
    @Shadow
    private static CreativeModeTab selectedTab;

    // The offhand slot of the expanded inventory menu sits at 54 instead of 45.
    @ModifyConstant(
            method = "selectTab",
            constant = @Constant(intValue = LeftPocketSlots.INVENTORY_MENU_VANILLA_LAST_SLOT),
            require = 1)
    private int leftpocket$creativeInventoryUsesShiftedOffhandSlot(int original) {
        // Returns the constant directly instead of calling expand. require = 1 makes loading fail
        // if selectTab no longer holds the literal.
        return LeftPocketSlots.INVENTORY_MENU_EXPANDED_LAST_SLOT;
    }

    /**
     * Runs after selectTab finishes, so the positions written here are the last ones set during
     * the tab switch.
     */
    @Inject(method = "selectTab", at = @At("RETURN"))
    private void leftpocket$placeCreativeInventoryTabExtraSlots(CreativeModeTab tab, CallbackInfo ci) {
        if (selectedTab == null || selectedTab.getType() != CreativeModeTab.Type.INVENTORY) {
            return;
        }

        AbstractContainerMenu menu = ((AbstractContainerScreen<?>) (Object) this).getMenu();
        for (Slot slot : menu.slots) {
            int containerSlot = slot.getContainerSlot();
            SlotAccessor accessor = (SlotAccessor) slot;
            if (containerSlot >= 9 && containerSlot < 36) {
                // Slots 9..35 form a 9-wide grid: container slot 20 gives index 11, x = 9 + 2*18 =
                // 45 and y = 54 + 1*18 = 72.
                int index = containerSlot - 9;
                accessor.leftpocket$setX(VANILLA_GRID_X + index % 9 * SLOT_SIZE);
                accessor.leftpocket$setY(VANILLA_GRID_Y + index / 9 * SLOT_SIZE);
            } else if (containerSlot >= 36 && containerSlot < 45) {
                // Slots 36..44 form a 3-wide grid: slot 40 gives index 4, x = -45 + 1*18 = -27 and
                // y = 54 + 1*18 = 72. Slots outside 9..53 keep their positions.
                int index = containerSlot - 36;
                accessor.leftpocket$setX(EXTRA_GRID_X + index % 3 * SLOT_SIZE);
                accessor.leftpocket$setY(VANILLA_GRID_Y + index / 3 * SLOT_SIZE);
            } else if (containerSlot >= 45 && containerSlot < 54) {
                // Slots 45..53 form one row at HOTBAR_Y, with x = 9 + index*18.
                int index = containerSlot - 45;
                accessor.leftpocket$setX(VANILLA_GRID_X + index * SLOT_SIZE);
                accessor.leftpocket$setY(HOTBAR_Y);
            }
        }
    }

    // The extra slots grid lies left of the screen's normal bounds; clicks on it
    // must not count as clicks outside the menu.
    @Inject(method = "hasClickedOutside", at = @At("HEAD"), cancellable = true)
    private void leftpocket$keepCreativeExtraSlotsInsideClickBounds(double mouseX, double mouseY, int left, int top,
            CallbackInfoReturnable<Boolean> cir) {
        if (selectedTab == null || selectedTab.getType() != CreativeModeTab.Type.INVENTORY) {
            return;
        }

        // Extra slots grid: EXTRA_GRID_SIZE square starting one pixel before the first slot.
        AbstractContainerScreenAccessor screen = (AbstractContainerScreenAccessor) this;
        // With leftPos 100 and topPos 50, extraLeft is 54 and extraTop is 103, so hits count for x
        // 54..107 and y 103..156, with the upper ends exclusive.
        int extraLeft = screen.leftpocket$getLeftPos() + EXTRA_GRID_X - 1;
        int extraTop = screen.leftpocket$getTopPos() + VANILLA_GRID_Y - 1;
        if (mouseX >= extraLeft && mouseX < extraLeft + EXTRA_GRID_SIZE
                && mouseY >= extraTop && mouseY < extraTop + EXTRA_GRID_SIZE) {
            // Only a hit inside the square forces false; any other point falls through to the
            // screen's own check.
            cir.setReturnValue(false);
        }
    }

    /**
     * Runs after every slot click on the creative screen. It returns early unless the player has
     * infinite materials and a gameMode is present.
     */
    @Inject(method = "slotClicked", at = @At("RETURN"))
    private void leftpocket$syncExpandedCreativeInventorySlots(Slot clickedSlot, int slotId, int button,
            ContainerInput action, CallbackInfo ci) {
        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft == null || minecraft.player == null || !minecraft.player.hasInfiniteMaterials()) {
            return;
        }

        MultiPlayerGameMode gameMode = minecraft.gameMode;
        if (gameMode == null) {
            return;
        }

        Inventory inventory = minecraft.player.getInventory();
        AbstractContainerMenu inventoryMenu = minecraft.player.inventoryMenu;

        // Iterates the player's inventoryMenu, not this screen's menu. It skips slots of other
        // containers, index 0 and indices above INVENTORY_MENU_EXPANDED_LAST_SLOT.
        for (Slot slot : inventoryMenu.slots) {
            if (slot.container != inventory || slot.index <= 0
                    || slot.index > LeftPocketSlots.INVENTORY_MENU_EXPANDED_LAST_SLOT) {
                continue;
            }

            // Each qualifying slot's current stack, empty or not, is sent with its menu index on
            // every click.
            gameMode.handleCreativeModeItemAdd(slot.getItem(), slot.index);
        }
    }
}
