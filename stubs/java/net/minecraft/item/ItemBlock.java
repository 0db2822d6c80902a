// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;

public class ItemBlock extends Item {

    public final Block field_150939_a; // the block

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    @Override
    public String func_77658_a() {
        return this.field_150939_a.func_149739_a();
    }

    @Override
    public CreativeTabs func_77640_w() {
        return this.field_150939_a.func_149708_J();
    }

    /** The block's own icons stand for it. */
    @Override
    public void func_94581_a(IIconRegister register) {
    }
}
