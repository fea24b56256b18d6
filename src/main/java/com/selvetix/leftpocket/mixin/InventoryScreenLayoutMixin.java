/*
 * Repositions player-inventory slots in the inventory screen and draws a matching panel for them.
 * At the end of init, each slot backed by the player's inventory gets new coordinates through
 * SlotAccessor: the main grid and hotbar keep a 9-wide layout, while container slots from
 * LeftPocketSlots.VANILLA_MAIN_SIZE up to EXPANDED_MAIN_SIZE form a 3-wide grid left of the panel.
 * Each background pass then draws the extension texture, copies a strip of the vanilla slot grid
 * under the new slots, and fills panel gray over the border where the two panels meet.
 */
package com.selvetix.leftpocket.mixin;

import com.selvetix.leftpocket.LeftPocket;
import com.selvetix.leftpocket.LeftPocketSlots;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenLayoutMixin extends AbstractContainerScreen<InventoryMenu> {

    private static final Identifier INVENTORY_TEXTURE =
        Identifier.withDefaultNamespace("textures/gui/container/inventory.png");
    private static final Identifier EXTENSION_TEXTURE =
        Identifier.fromNamespaceAndPath(LeftPocket.MOD_ID, "textures/gui/container/left_pocket_extension.png");

    /**
     * Left edge of the extra grid relative to leftPos: -3 * 18 + 8 = -46, so its three columns sit
     * at x -46, -28 and -10.
     */
    private static final int EXTRA_GRID_X = -3 * 18 + 8;
    private static final int MAIN_GRID_X = 8;
    private static final int MAIN_GRID_Y = 84;
    private static final int HOTBAR_Y = 142;
    private static final int SLOT_SIZE = 18;

    /**
     * The copied vanilla strip spans the three extra columns plus the first vanilla column, 4 * 18
     * = 72 pixels wide, and three rows, 54 pixels high.
     */
    private static final int EXTRA_WITH_FIRST_VANILLA_COLUMN_WIDTH = SLOT_SIZE * 4;
    private static final int EXTRA_PANEL_HEIGHT = SLOT_SIZE * 3;
    /**
     * Size of the region taken from the top-left corner of the extension texture, which is read as
     * a 256x256 sheet.
     */
    private static final int EXTENSION_TEXTURE_WIDTH = 62;
    private static final int EXTENSION_TEXTURE_HEIGHT = 72;

    private static final int VANILLA_BLACK = 0xFF000000;
    private static final int VANILLA_WHITE = 0xFFFFFFFF;
    private static final int VANILLA_PANEL_GRAY = 0xFFC6C6C6;

    /**
     * Seam trims at leftPos: a 2-pixel strip at x 0 and a 5-pixel strip at x 2, each painted near
     * the top and bottom of the join. Negative heights grow upward from their y, which
     * leftpocket$fillSignedHeight allows.
     */
    private static final int JOIN_BLACK_WIDTH = 2;
    private static final int JOIN_WHITE_WIDTH = 5;
    private static final int JOIN_BLACK_X = 0;
    private static final int JOIN_WHITE_X = JOIN_BLACK_X + JOIN_BLACK_WIDTH;
    private static final int JOIN_TOP_BLACK_TRIM_Y = 7;
    private static final int JOIN_TOP_BLACK_TRIM_HEIGHT = -6;
    private static final int JOIN_TOP_WHITE_TRIM_Y = 7;
    private static final int JOIN_TOP_WHITE_TRIM_HEIGHT = -4;
    private static final int JOIN_BOTTOM_BLACK_TRIM_Y = 60;
    private static final int JOIN_BOTTOM_BLACK_TRIM_HEIGHT = 8;
    private static final int JOIN_BOTTOM_WHITE_TRIM_Y = 60;
    private static final int JOIN_BOTTOM_WHITE_TRIM_HEIGHT = 6;

    public InventoryScreenLayoutMixin(InventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Runs after vanilla init, so these positions replace the ones the menu gave the slots. Slots
     * of other containers are skipped, and player-inventory slots whose container index falls in
     * none of the three ranges keep their positions.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void leftpocket$placeExtraSlotsOnLeft(CallbackInfo ci) {
        for (Slot slot : this.menu.slots) {
            if (slot.container != this.minecraft.player.getInventory()) {
                continue;
            }

            SlotAccessor accessor = (SlotAccessor) slot;
            int containerSlot = slot.getContainerSlot();
            // Example for the main grid: containerSlot 20 gives index 11, so x = 8 + 2 * 18 = 44
            // and y = 84 + 1 * 18 = 102.
            if (containerSlot >= 9 && containerSlot < LeftPocketSlots.VANILLA_MAIN_SIZE) {
                // Vanilla main inventory grid.
                int index = containerSlot - 9;
                accessor.leftpocket$setX(MAIN_GRID_X + (index % 9) * SLOT_SIZE);
                accessor.leftpocket$setY(MAIN_GRID_Y + (index / 9) * SLOT_SIZE);
            } else if (containerSlot >= LeftPocketSlots.VANILLA_MAIN_SIZE
                    && containerSlot < LeftPocketSlots.EXPANDED_MAIN_SIZE) {
                // Extra 3x3 grid to the left of the main inventory.
                int index = containerSlot - LeftPocketSlots.VANILLA_MAIN_SIZE;
                // Example: extra index 4 is column 1, row 1, so x = -46 + 18 = -28 and y = 84 + 18
                // = 102, level with the second main row.
                accessor.leftpocket$setX(EXTRA_GRID_X + (index % 3) * SLOT_SIZE);
                accessor.leftpocket$setY(MAIN_GRID_Y + (index / 3) * SLOT_SIZE);
            } else if (containerSlot >= 0 && containerSlot < 9) {
                // Vanilla hotbar keeps its normal y position under the main inventory.
                accessor.leftpocket$setX(MAIN_GRID_X + containerSlot * SLOT_SIZE);
                accessor.leftpocket$setY(HOTBAR_Y);
            }
        }
    }

    /**
     * Injected at RETURN so everything drawn here lands on top of the vanilla background.
     */
    @Inject(method = "extractBackground", at = @At("RETURN"))
    private void leftpocket$drawExtraSlotBackgrounds(
        GuiGraphicsExtractor graphics,
        int mouseX,
        int mouseY,
        float delta,
        CallbackInfo ci
    ) {
        // One pixel up and left of the first extra slot, matching the source region starting at
        // (7, 83), one pixel before the vanilla grid at (8, 84), so the copied slot frames line up
        // with the slot positions.
        int x = this.leftPos + EXTRA_GRID_X - 1;
        int y = this.topPos + MAIN_GRID_Y - 1;

        // The extension is drawn first, 8 pixels up and left of the grid, so the slot strip drawn
        // next covers its middle.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            EXTENSION_TEXTURE,
            this.leftPos + EXTRA_GRID_X - 8,
            this.topPos + MAIN_GRID_Y - 8,
            0.0F,
            0.0F,
            EXTENSION_TEXTURE_WIDTH,
            EXTENSION_TEXTURE_HEIGHT,
            256,
            256
        );
        // Draw only the original vanilla grid texture, not the right-hand player preview panel.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            INVENTORY_TEXTURE,
            x,
            y,
            7.0F,
            83.0F,
            EXTRA_WITH_FIRST_VANILLA_COLUMN_WIDTH,
            EXTRA_PANEL_HEIGHT,
            256,
            256
        );
        // With these constants the top trims fill rows extensionY + 1 to + 6 (black strip) and + 3
        // to + 6 (white strip); the bottom trims fill + 60 to + 67 and + 60 to + 65.
        int joinX = this.leftPos;
        int extensionY = this.topPos + MAIN_GRID_Y - 8;

        // Paint over the panel edge where the extension joins the main panel.
        leftpocket$fillSignedHeight(graphics, joinX + JOIN_BLACK_X, extensionY + JOIN_TOP_BLACK_TRIM_Y, JOIN_BLACK_WIDTH,
            JOIN_TOP_BLACK_TRIM_HEIGHT, VANILLA_PANEL_GRAY);
        leftpocket$fillSignedHeight(graphics, joinX + JOIN_WHITE_X, extensionY + JOIN_TOP_WHITE_TRIM_Y,
            JOIN_WHITE_WIDTH, JOIN_TOP_WHITE_TRIM_HEIGHT, VANILLA_PANEL_GRAY);
        leftpocket$fillSignedHeight(graphics, joinX + JOIN_BLACK_X, extensionY + JOIN_BOTTOM_BLACK_TRIM_Y,
            JOIN_BLACK_WIDTH, JOIN_BOTTOM_BLACK_TRIM_HEIGHT, VANILLA_PANEL_GRAY);
        leftpocket$fillSignedHeight(graphics, joinX + JOIN_WHITE_X, extensionY + JOIN_BOTTOM_WHITE_TRIM_Y,
            JOIN_WHITE_WIDTH, JOIN_BOTTOM_WHITE_TRIM_HEIGHT, VANILLA_PANEL_GRAY);
    }

    /**
     * Fills a width-wide rectangle between y and y + signedHeight, whichever is lower first, so a
     * negative height grows upward: y 7 with height -6 fills from 1 to 7. A height of zero gives
     * an empty span.
     */
    private static void leftpocket$fillSignedHeight(
        GuiGraphicsExtractor graphics,
        int x,
        int y,
        int width,
        int signedHeight,
        int color
    ) {
        int endY = y + signedHeight;
        graphics.fill(x, Math.min(y, endY), x + width, Math.max(y, endY), color);
    }
}
