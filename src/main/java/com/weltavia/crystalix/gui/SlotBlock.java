/*
 * A Slot whose check accepts a stack only when it matches a listed stack on item, damage value and
 * ItemStack.func_77970_a. A null list rejects everything, and the Item overload turns each item
 * into an ItemStack of that item.
 */
package com.weltavia.crystalix.gui;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotBlock extends Slot {

    private ArrayList<ItemStack> allow = new ArrayList<ItemStack>();

    public SlotBlock(IInventory inventory, int index, int x, int y,
            ItemStack... accept) {
        super(inventory, index, x, y);
        // A null array leaves allow null, and an empty array gives an empty list; both make the
        // check reject every stack.
        if (accept == null) {
            this.allow = null;
            return;
        }
        this.allow.addAll(Arrays.asList(accept));
        this.allow.trimToSize();
    }

    public SlotBlock(IInventory inventory, int index, int x, int y,
            Item... accept) {
        // A null Item[] passes through convert as null; ContainerMutator casts its null to
        // ItemStack[] to choose the other constructor.
        this(inventory, index, x, y, convert(accept));
    }

    private static ItemStack[] convert(Item[] accept) {
        if (accept == null) {
            return null;
        }

        ItemStack[] out = new ItemStack[accept.length];

        for (int i = 0; i < out.length; i++) {
            out[i] = new ItemStack(accept[i]);
        }

        return out;
    }

    @Override
    public boolean func_75214_a(ItemStack is) {
        if (allow == null) {
            return false;
        }
        for (ItemStack s : allow) {
            // All three conditions must hold for a single listed stack.
            if ((s.func_77973_b() == is.func_77973_b())
                    && (s.func_77960_j() == is.func_77960_j())
                    && (ItemStack.func_77970_a(s, is)))
                return true;
        }
        return false;
    }
}
