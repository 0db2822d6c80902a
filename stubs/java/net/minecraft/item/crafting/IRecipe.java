// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a crafting recipe; only its output is asked here.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe {

    /** getRecipeOutput */
    ItemStack func_77571_b();
}
