/*
 * A stone-material block on the mod's block tab whose func_149745_a yields a count from 1 to 5
 * (nextInt(5) + 1) and whose func_149650_a returns crystalixPowder regardless of metadata or
 * fortune.
 */
package com.weltavia.crystalix.block;

import com.weltavia.crystalix.CrystalixMain;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

public class CrystalixOre extends Block {
    public CrystalixOre() {
        super(Material.field_151576_e);
        this.func_149647_a(CrystalixMain.tabBlocks);
    }

    @Override
    public int func_149745_a(Random itemRand) {
        return itemRand.nextInt(5) + 1;
    }

    @Override
    public Item func_149650_a(int meta, Random rand, int fortune) {
        return CrystalixMain.crystalixPowder;
    }
}
