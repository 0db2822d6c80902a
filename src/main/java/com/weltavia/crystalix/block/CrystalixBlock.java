/*
 * Block with a fixed Material constant that adds itself to the mod's block tab when constructed.
 */
package com.weltavia.crystalix.block;

import com.weltavia.crystalix.CrystalixMain;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class CrystalixBlock extends Block {

    public CrystalixBlock() {
        super(Material.field_151573_f);
        func_149647_a(CrystalixMain.tabBlocks);
    }

}
