// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the game's recipe list, and the reading of a recipe's
// arguments: pattern rows, then pairs of a key character and its Item, Block or ItemStack.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {

    private static final CraftingManager field_77598_a = new CraftingManager(); // instance

    private final List<IRecipe> field_77597_b = new ArrayList<IRecipe>(); // recipes

    /** getInstance */
    public static CraftingManager func_77594_a() {
        return field_77598_a;
    }

    /** getRecipeList */
    public List<IRecipe> func_77592_b() {
        return field_77597_b;
    }

    /** addRecipe, shaped */
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        Object[] grid = grid(params);
        ItemStack[] items = new ItemStack[grid.length];
        for (int i = 0; i < grid.length; i++) {
            items[i] = (ItemStack) stackOf(grid[i]);
        }
        int width = ((String) params[0]).length();
        ShapedRecipes recipe = new ShapedRecipes(width, grid.length / width, items, output);
        field_77597_b.add(recipe);
        return recipe;
    }

    /** addShapelessRecipe */
    public void func_77596_b(ItemStack output, Object... params) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (Object param : params) {
            items.add((ItemStack) stackOf(param));
        }
        field_77597_b.add(new ShapelessRecipes(output, items));
    }

    /** The shaped grid, row by row: each cell the value of its key, null for a space. */
    public static Object[] grid(Object[] params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; i < params.length; i += 2) {
            keys.put((Character) params[i], params[i + 1]);
        }
        int width = rows.get(0).length();
        Object[] grid = new Object[rows.size() * width];
        for (int row = 0; row < rows.size(); row++) {
            for (int column = 0; column < width; column++) {
                grid[row * width + column] = keys.get(rows.get(row).charAt(column));
            }
        }
        return grid;
    }

    /** An Item or Block as a stack of one; an ItemStack copied; anything else as it is. */
    public static Object stackOf(Object value) {
        if (value instanceof Item) {
            return new ItemStack((Item) value);
        }
        if (value instanceof Block) {
            return new ItemStack((Block) value);
        }
        return value instanceof ItemStack ? ((ItemStack) value).func_77946_l() : value;
    }
}
