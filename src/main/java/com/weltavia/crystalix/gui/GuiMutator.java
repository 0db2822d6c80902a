/*
 * A client screen for ContainerMutator that draws the background and three gauges from the
 * container's tile: a sunlight bar, a powder meter and a progress arrow. Nothing is drawn in the
 * foreground.
 */
package com.weltavia.crystalix.gui;

import com.weltavia.crystalix.Util;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiMutator extends GuiContainer {

    private static final ResourceLocation guiTexture = new ResourceLocation(
            "crystalix:textures/cgui/crystalix_mutate_gui.png");
    private CrystalixMutatorTile tileMutator;

    public GuiMutator(ContainerMutator cm) {
        super(cm);
        // The client's tile values arrive through ContainerMutator.func_75137_b.
        this.tileMutator = cm.cmt;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {

    }

    /**
     * These are the pixel lengths each gauge is scaled to.
     */
    private static int SCALE_SUNLIGHTS = 24, SCALE_PROGRESS = 28,
            SCALE_POWDER = 114;

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.field_146297_k.func_110434_K().func_110577_a(guiTexture);
        // Centres the panel on the screen.
        final int xoffset = (this.field_146294_l - this.field_146999_f) / 2, yoffset = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(xoffset, yoffset, 0, 0, this.field_146999_f,
                this.field_147000_g);

        int scaled;

        if (tileMutator.hasSunlights()) {
            scaled = tileMutator.getSunlightsScaled(SCALE_SUNLIGHTS);
            // The width is scaled + 1, so a scaled value of 12 draws 13 pixels from texture
            // position (176, 0).
            this.func_73729_b(xoffset + 24, yoffset + 39, 176, 0, scaled + 1,
                    8);
        }

        if (tileMutator.isPowdered()) {
            scaled = tileMutator.getPowderScaled(SCALE_POWDER);
            // diff is the spent part in pixels; for example, scaled 80 gives diff 34.
            final int diff = SCALE_POWDER - scaled;
            // The full meter is drawn first, and hideUsedParts then paints background over the
            // spent part.
            this.func_73729_b(xoffset + 8, yoffset + 7, 176, 32, 41, 201);

            this.hideUsedParts(xoffset, yoffset, scaled, diff);
        }

        scaled = tileMutator.getMutateProgressScaled(SCALE_PROGRESS);
        this.func_73729_b(xoffset + 59, yoffset + 31, 176, 8, scaled + 1, 24);
    }

    private void hideUsedParts(int xoff, int yoff, int scaled, int diff) {
        // Splits diff into top, side and bottom segments of at most 38 each, and 3 × 38 = 114 =
        // SCALE_POWDER. For example, diff 50 gives top 38, side 12 and bottom 0.
        final int topTruncated = diff > 38 ? 38 : diff, sideTruncated, bottomTruncated;
        diff -= topTruncated;
        sideTruncated = diff > 38 ? 38 : diff;
        diff -= sideTruncated;
        bottomTruncated = diff > 38 ? 38 : diff;

        // The top segment's start moves left as topTruncated grows.
        Util.drawBackground(this, xoff, yoff, 48 - topTruncated, 8,
                topTruncated + 1, 24);

        Util.drawBackground(this, xoff, yoff, 8, 24, 2, sideTruncated);

        Util.drawBackground(this, xoff, yoff, 10, 54, bottomTruncated, 24);
    }

}
