package com.weltavia.crystalix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;

/**
 * Small helpers shared by the blocks, tiles and GUIs.
 */
public final class Util {

    /**
     * Block facings indexed by the placer's quarter turn: yaw 0 faces 2 (north), 90 faces 5
     * (east), 180 faces 3 (south) and 270 faces 4 (west).
     */
    private static final int[] FACING_BY_QUARTER = { 2, 5, 3, 4 };

    /**
     * Gives "domain:name", the form icon registers and resource locations read.
     */
    public static String createTextureString(String domain, String name) {
        return domain + ":" + name;
    }

    /**
     * The horizontal facing 2 to 5 that turns the block's front toward the placer, from its yaw
     * rounded to the nearest quarter turn.
     */
    public static int getMetadataForBlockOnlySided(EntityLivingBase placer) {
        int quarter = (int) Math.floor(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        return FACING_BY_QUARTER[quarter];
    }

    /**
     * Draws the bound background texture's own region (u = x, v = y) again at its place on the
     * screen, covering whatever was drawn over it.
     */
    @SideOnly(Side.CLIENT)
    public static void drawBackground(Gui gui, int xoffset, int yoffset, int x, int y, int width,
            int height) {
        gui.func_73729_b(xoffset + x, yoffset + y, x, y, width, height);
    }

    public static final class Time {

        /** The game runs 20 ticks a second. */
        private static final int TICKS_PER_SECOND = 20;

        public static int secondsAsTicks(int seconds) {
            return seconds * TICKS_PER_SECOND;
        }
    }

}
