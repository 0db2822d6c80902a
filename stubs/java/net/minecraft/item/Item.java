// Stand-in for Minecraft 1.7.10 and Forge (the host, not rebuilt): an item type, with the game's defaults.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;

public class Item {

    /** itemRegistry */
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    protected int field_77777_bU = 64; // maxStackSize
    private CreativeTabs field_77701_a; // tabToDisplayOn
    private String field_77774_bZ; // unlocalizedName
    protected String field_111218_cA; // iconString
    protected IIcon field_77791_bV; // itemIcon

    /** getIdFromItem */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    /** getItemById */
    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    /** getItemFromBlock: the item registered under the block's id */
    public static Item func_150898_a(Block block) {
        return func_150899_d(Block.field_149771_c.func_148757_b(block));
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return this.field_77701_a;
    }

    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + this.field_77774_bZ;
    }

    public Item func_111206_d(String iconName) {
        this.field_111218_cA = iconName;
        return this;
    }

    public int func_77639_j() {
        return this.field_77777_bU;
    }

    /** hasEffect: the glint of an enchanted stack */
    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77942_o() && stack.func_77978_p().func_150297_b("ench", 9);
    }

    /** Forge's hasEffect for one render pass */
    public boolean hasEffect(ItemStack stack, int pass) {
        return this.func_77636_d(stack);
    }

    /** registerIcons */
    public void func_94581_a(IIconRegister register) {
        this.field_77791_bV = register.func_94245_a(this.field_111218_cA);
    }
}
