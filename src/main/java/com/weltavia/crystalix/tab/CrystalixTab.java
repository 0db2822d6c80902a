/*
 * A creative tab registered under the label "crystalix", whose overridden item getter returns the
 * ingot held in CrystalixMain.
 */
package com.weltavia.crystalix.tab;

import com.weltavia.crystalix.CrystalixMain;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class CrystalixTab extends CreativeTabs {

    public CrystalixTab() {
        super("crystalix");
    }

    @Override
    public Item func_78016_d() {
        return CrystalixMain.crystalixIngot;
    }

}
