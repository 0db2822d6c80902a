// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a creative tab with its label, icon and items.
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

    private final String field_78034_o; // tabLabel

    public CreativeTabs(String label) {
        this.field_78034_o = label;
    }

    public String func_78013_b() {
        return this.field_78034_o;
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();

    /** displayAllReleventItems: every registered item whose tab is this one */
    public void func_78018_a(List<ItemStack> list) {
        for (String name : Item.field_150901_e.func_148742_b()) {
            Item item = (Item) Item.field_150901_e.func_82594_a(name);
            if (item.func_77640_w() == this) {
                list.add(new ItemStack(item));
            }
        }
    }
}
