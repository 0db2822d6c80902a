// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): one slot of an inventory, as a container shows it.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

    private final int field_75225_a; // slotIndex
    public final IInventory field_75224_c; // inventory
    public int field_75222_d; // slotNumber
    public int field_75223_e; // xDisplayPosition
    public int field_75221_f; // yDisplayPosition

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public boolean func_75216_d() {
        return this.func_75211_c() != null;
    }

    public ItemStack func_75211_c() {
        return this.field_75224_c.func_70301_a(this.field_75225_a);
    }

    public void func_75215_d(ItemStack stack) {
        this.field_75224_c.func_70299_a(this.field_75225_a, stack);
        this.func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e() {
        this.field_75224_c.func_70296_d();
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }
}
