/*
 * Rearranges the villager trading screen so the trade list sits left of the extra slots. After
 * vanilla draws its background, the trade panel is drawn again 54 pixels further left and its old
 * spot is painted gray. Buttons, the trades label, the scrollbar click zone and the trade contents
 * are moved through rewritten constants and a redirected imageWidth read. Every offset derives
 * from LEFT_POCKET_WIDTH, so changing it moves all pieces together.
 */
package com.selvetix.leftpocket.mixin;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantScreen.class)
public abstract class MerchantScreenTradeListLayoutMixin {

    /**
     * Three slot columns of 18 pixels, 54 in total.
     */
    private static final int LEFT_POCKET_WIDTH = 18 * 3;
    private static final int CENTERING_WIDTH_COMPENSATION = LEFT_POCKET_WIDTH * 2;
    private static final int TRADE_PANEL_WIDTH = 107;
    private static final int TRADE_PANEL_HEIGHT = 166;
    /**
     * With these values the mask spans x from leftPos + 51 to leftPos + 107 and y from topPos + 7
     * to topPos + 159, the height being 166 - 7 - 7 = 152.
     */
    private static final int ORIGINAL_TRADE_PANEL_MASK_X = LEFT_POCKET_WIDTH;
    private static final int ORIGINAL_TRADE_PANEL_MASK_LEFT_OVERLAP = 3;
    private static final int ORIGINAL_TRADE_PANEL_MASK_WIDTH = 53;
    private static final int ORIGINAL_TRADE_PANEL_MASK_TOP_EDGE = 7;
    private static final int ORIGINAL_TRADE_PANEL_MASK_BOTTOM_EDGE = 7;
    private static final int ORIGINAL_TRADE_PANEL_MASK_HEIGHT =
        TRADE_PANEL_HEIGHT - ORIGINAL_TRADE_PANEL_MASK_TOP_EDGE - ORIGINAL_TRADE_PANEL_MASK_BOTTOM_EDGE;
    private static final int VANILLA_PANEL_GRAY = 0xFFC6C6C6;

    @Shadow
    @Final
    private static Identifier VILLAGER_LOCATION;

    @Inject(method = "extractBackground", at = @At("RETURN"))
    private void leftpocket$drawTradePanelLeftOfExtraSlots(
        GuiGraphicsExtractor graphics,
        int mouseX,
        int mouseY,
        float delta,
        CallbackInfo ci
    ) {
        // Draw vanilla's villager trade panel shifted left by the left-pocket width.
        AbstractContainerScreenAccessor screen = (AbstractContainerScreenAccessor) (Object) this;
        // Copies the top-left 107x166 region of VILLAGER_LOCATION, read as a 512x256 sheet, to
        // leftPos - 54.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            VILLAGER_LOCATION,
            screen.leftpocket$getLeftPos() - LEFT_POCKET_WIDTH,
            screen.leftpocket$getTopPos(),
            0.0F,
            0.0F,
            TRADE_PANEL_WIDTH,
            TRADE_PANEL_HEIGHT,
            512,
            256
        );

        // Cover the trade panel's original spot with panel gray, leaving its top and bottom edges visible.
        graphics.fill(
            screen.leftpocket$getLeftPos() + ORIGINAL_TRADE_PANEL_MASK_X - ORIGINAL_TRADE_PANEL_MASK_LEFT_OVERLAP,
            screen.leftpocket$getTopPos() + ORIGINAL_TRADE_PANEL_MASK_TOP_EDGE,
            screen.leftpocket$getLeftPos() + ORIGINAL_TRADE_PANEL_MASK_X
                + ORIGINAL_TRADE_PANEL_MASK_WIDTH,
            screen.leftpocket$getTopPos() + ORIGINAL_TRADE_PANEL_MASK_TOP_EDGE
                + ORIGINAL_TRADE_PANEL_MASK_HEIGHT,
            VANILLA_PANEL_GRAY
        );
    }

    /**
     * require = 1 makes mixin loading fail if init has no literal 5, rather than leaving the
     * buttons unmoved; 5 becomes 5 - 54 = -49.
     */
    @ModifyConstant(method = "init", constant = @Constant(intValue = 5), require = 1)
    private int leftpocket$moveTradeButtonsLeft(int original) {
        return original - LEFT_POCKET_WIDTH;
    }

    /**
     * The label x literal 48 becomes 48 - 54 = -6.
     */
    @ModifyConstant(method = "extractLabels", constant = @Constant(intValue = 48), require = 1)
    private int leftpocket$moveTradesLabelLeft(int original) {
        return original - LEFT_POCKET_WIDTH;
    }

    /**
     * Only the first read of imageWidth in extractContents (ordinal 0) is redirected; it yields
     * imageWidth + 108, twice the pocket width, while later reads see the real value.
     */
    @Redirect(
        method = "extractContents",
        at = @At(value = "FIELD", target = "Lnet/minecraft/client/gui/screens/inventory/MerchantScreen;imageWidth:I", ordinal = 0)
    )
    private int leftpocket$moveAllTradeContentsLeft(MerchantScreen screen) {
        return ((AbstractContainerScreenAccessor) screen).leftpocket$getImageWidth() + CENTERING_WIDTH_COMPENSATION;
    }

    /**
     * require = 2 demands that at least two literal 94s in mouseClicked be rewritten, each
     * becoming 94 - 54 = 40.
     */
    @ModifyConstant(method = "mouseClicked", constant = @Constant(intValue = 94), require = 2)
    private int leftpocket$moveTradeScrollbarClickZoneLeft(int original) {
        return original - LEFT_POCKET_WIDTH;
    }
}
