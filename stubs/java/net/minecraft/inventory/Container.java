// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a container's slots and listeners, and the game's merge
// for shift-click.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public List<Slot> field_75151_b = new ArrayList<Slot>(); // inventorySlots
    protected List<ICrafting> field_75149_d = new ArrayList<ICrafting>(); // crafters

    /** addSlotToContainer: numbers the slot by its place */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        return slot;
    }

    /** addCraftingToCrafters */
    public void func_75132_a(ICrafting listener) {
        this.field_75149_d.add(listener);
    }

    /** detectAndSendChanges: slot contents need no sending in this stand-in */
    public void func_75142_b() {
    }

    /** updateProgressBar, on the client */
    public void func_75137_b(int id, int value) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * mergeItemStack: moves the stack into slots start to end - 1 (backwards when reverse), first
     * topping up stacks of the same item, damage and tag, then into the first empty slot. True when
     * anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = this.field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.func_75211_c();
                if (pass == 0 && held != null && held.func_77973_b() == stack.func_77973_b()
                        && held.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(stack, held)) {
                    int added = Math.min(stack.field_77994_a, stack.func_77976_d() - held.field_77994_a);
                    if (added > 0) {
                        held.field_77994_a += added;
                        stack.field_77994_a -= added;
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && held == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
