// Stand-in for Forge (the host, not rebuilt): a shaped recipe whose keys may be ore names, resolved through the
// ore dictionary when it is built.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {

    private final ItemStack output;
    /** Each cell an ItemStack, the list of stacks of an ore name, or null. */
    private final Object[] input;

    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        this.output = result.func_77946_l();
        this.input = CraftingManager.grid(recipe);
        for (int i = 0; i < input.length; i++) {
            input[i] = input[i] instanceof String ? OreDictionary.getOres((String) input[i])
                    : CraftingManager.stackOf(input[i]);
        }
    }

    public Object[] getInput() {
        return this.input;
    }

    @Override
    public ItemStack func_77571_b() {
        return this.output;
    }
}
