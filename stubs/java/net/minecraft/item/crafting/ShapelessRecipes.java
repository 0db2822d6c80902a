// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a shapeless recipe, its inputs in any order.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ShapelessRecipes implements IRecipe {

    private final ItemStack field_77580_a; // recipeOutput
    public final List<ItemStack> field_77579_b; // recipeItems

    public ShapelessRecipes(ItemStack output, List<ItemStack> items) {
        this.field_77580_a = output;
        this.field_77579_b = items;
    }

    @Override
    public ItemStack func_77571_b() {
        return this.field_77580_a;
    }
}
