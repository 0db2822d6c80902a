/*
 * Tile entity that burns crystalix powder from inventory slot 0 on each server update. While that
 * slot holds powder, genPowderTime grows by POWDER_TO_TIME_RATIO per update; on reaching
 * POWDER_TIME it resets and one powder is taken from the stack. A change between active (progress
 * above zero or powder present) and idle is pushed to CrystalixGenerator.setBurnState, and any
 * change marks the tile dirty. Slots, progress and an optional custom name persist through the NBT
 * read/write pair, and only the down side exposes the powder slot to automation.
 */
package com.weltavia.crystalix.tile;

import com.weltavia.crystalix.CrystalixMain;
import com.weltavia.crystalix.Util;
import com.weltavia.crystalix.block.CrystalixGenerator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class CrystalixGeneratorTile extends TileEntity implements ISidedInventory {

    /**
     * Progress total at which one powder is consumed; also the divisor for getPowderScaled.
     */
    public static final int POWDER_TIME = Util.Time.secondsAsTicks(15);
    public static final int POWDER_TO_TIME_RATIO = 2;
    public static final int INPUTS = 2;
    public static final int INV_SIZE = INPUTS;

    public static final int POWDER = 0;

    private String customName;

    /**
     * One entry per slot, null meaning empty; replaced wholesale by recreateList in the
     * constructor and on NBT load.
     */
    private List<ItemStack> allSlots = null;

    /**
     * Slots reachable from each side, indexed by side number 0 to 5; every entry starts empty.
     */
    private static final int[][] accessibleSlotsForSides = {
        new int[]{}, // DOWN
        new int[]{}, // UP
        new int[]{}, // NORTH
        new int[]{}, // SOUTH
        new int[]{}, // WEST
        new int[]{} // EAST
    };

    static {
        // Only side 0 (down) gets the powder slot; the other five sides keep empty arrays, so
        // automation on them sees no slots.
        accessibleSlotsForSides[0] = new int[]{POWDER};
        // ^^^^^^^^^^^^^^^^^^^^^^^^
        // | DOWN
    }

    /**
     * Padding with nulls makes size() equal size, so set(index) works; a capacity alone leaves
     * size 0 and set would throw IndexOutOfBoundsException.
     */
    private void recreateList(int size) {
        allSlots = new ArrayList<ItemStack>(size);
        while (allSlots.size() < size) {
            allSlots.add(null);
        }
    }

    public CrystalixGeneratorTile() {
        recreateList(INV_SIZE);
    }

    @Override
    public void func_70305_f() {
        // nothing to do when the inventory is closed
    }

    @Override
    public ItemStack func_70298_a(int slot, int amt) { // decrStackSize
        ItemStack stack = null;
        ItemStack slotStack = allSlots.get(slot);
        if (slotStack != null) {
            if (slotStack.field_77994_a <= amt) {
                stack = slotStack;
                allSlots.set(slot, null);
                return stack;
            } else {

                stack = slotStack.func_77979_a(amt); // splitStack
                if (slotStack.field_77994_a <= 0) {
                    allSlots.set(slot, null);
                }
            }
            return stack;
        } else {
            return null;
        }
    }

    @Override
    public String func_145825_b() { // getInventoryName
        return this.func_145818_k_() ? this.customName : "container.crystalixGen";
    }

    @Override
    public int func_70297_j_() { // getInventoryStackLimit
        return 64;
    }

    @Override
    public int func_70302_i_() { // getSizeInventory
        return INV_SIZE;
    }

    @Override
    public ItemStack func_70301_a(int slot) { // getStackInSlot
        return allSlots.get(slot);
    }

    @Override
    public ItemStack func_70304_b(int slot) { // getStackInSlotOnClosing
        if (allSlots.get(slot) != null) {
            ItemStack itemstack = allSlots.get(slot);
            allSlots.set(slot, null);
            return itemstack;
        } else {
            return null;
        }
    }

    /**
     * Generation progress; 0 means idle, and it is saved as a short.
     */
    public int genPowderTime;

    /**
     * Scales progress to 0..i for display, multiplying before dividing, so with i = 24 and
     * progress at half of POWDER_TIME the result is 12.
     */
    public int getPowderScaled(int i) {
        return genPowderTime * i / POWDER_TIME;
    }

    public boolean isPowdered() {
        return this.genPowderTime > 0;
    }

    @Override
    public boolean func_145818_k_() {
        // Both null and an empty string count as no custom name, which gives the default container
        // name.
        return this.customName != null && this.customName.length() > 0;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) { // isItemValidForSlot
        // Ignores slot: any slot accepts only crystalix powder.
        return stack.func_77973_b() == CrystalixMain.crystalixPowder;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) { // isUseableByPlayer
        // False if the world's tile at this position is not this instance; otherwise true within a
        // squared distance of 64 from the block centre, that is 8 blocks.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    public void setInventoryName(String name) {
        customName = name;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // Stores the given stack object and then clamps that same object's size to the 64 limit,
        // so a 70-count stack passed in becomes 64.
        allSlots.set(slot, stack);
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public void func_145845_h() {

        boolean needsSave = false;
        // A fixed gain per update, so one powder lasts POWDER_TIME / POWDER_TO_TIME_RATIO updates.
        int tPlus = POWDER_TO_TIME_RATIO;

        // Progress and state changes run only when the world is not remote.
        if (!this.field_145850_b.field_72995_K) {
            // State before this update, compared below to decide whether setBurnState must be
            // called.
            boolean wasBurning = this.genPowderTime > 0;

            if (this.genPowderTime == 0 && canStart()) {
            }

            if (canGen()) {
                this.genPowderTime += tPlus;

                // Progress resets before useItem, so the next powder starts from zero and any
                // excess above POWDER_TIME is dropped.
                if (this.genPowderTime >= genTime()) {
                    this.genPowderTime = 0;
                    useItem();
                }

                needsSave = true;
            } else if (!canGen()) {
                // Without powder any partial progress is lost.
                this.genPowderTime = 0;
            }

            // Active means progress above zero or powder present, so after a consume with powder
            // left the block stays on; setBurnState runs only on a change, e.g. when the last
            // powder goes and both become false.
            if (wasBurning != (this.genPowderTime > 0 || canStart())) {
                needsSave = true;
                CrystalixGenerator.setBurnState(this.genPowderTime > 0 || canStart(), this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, this);
            }
        }

        if (needsSave) {
            // Flags the tile as changed so it gets saved.
            this.func_70296_d();
        }
    }

    private int genTime() {
        return POWDER_TIME;
    }

    /**
     * Builds a new stack of the same item and damage with one less, e.g. 3 becomes 2, and stores
     * it through func_70299_a; a count of 0 becomes null.
     */
    private void useItem() {
        if (this.canGen()) {
            ItemStack last = this.func_70301_a(POWDER);
            last = new ItemStack(last.func_77973_b(), last.field_77994_a - 1, last.func_77960_j());
            if (last.field_77994_a == 0) {
                last = null;
            }
            this.func_70299_a(POWDER, last);
        }
    }

    private boolean canStart() {
        return canGen();
    }

    private boolean canGen() {
        // True only when the powder slot holds crystalix powder, whatever the count.
        return this.allSlots.get(POWDER) != null && this.allSlots.get(POWDER).func_77973_b() == CrystalixMain.crystalixPowder;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList items = nbt.func_150295_c("Items", 10);
        // Clears every slot first, so slots missing from the tag end up empty.
        this.recreateList(this.func_70302_i_());

        for (int i = 0; i < items.func_74745_c(); ++i) {
            NBTTagCompound itemTag = items.func_150305_b(i);
            byte slot = itemTag.func_74771_c("Slot");

            // Slot bytes outside the inventory are skipped.
            if (slot >= 0 && slot < allSlots.size()) {
                this.allSlots.set(slot, ItemStack.func_77949_a(itemTag));
            }
        }

        this.genPowderTime = nbt.func_74765_d("powdertime");

        // Type 8 is the string tag; without it the current name is kept.
        if (nbt.func_150297_b("CustomName", 8)) {
            this.customName = nbt.func_74779_i("CustomName");
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        // Progress is written as a short, matching the short read on load.
        nbt.func_74777_a("powdertime", (short) this.genPowderTime);

        NBTTagList items = new NBTTagList();

        for (int i = 0; i < allSlots.size(); ++i) {
            ItemStack stack = allSlots.get(i);
            // Empty slots are not written; on load they come back null.
            if (stack != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(itemTag);
                items.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a("Items", items);

        if (this.func_145818_k_()) {
            nbt.func_74778_a("CustomName", this.customName);
        }
    }

    @Override
    public int[] func_94128_d(int side) {
        // Returns the shared static array itself; a side outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return accessibleSlotsForSides[side]; // getAccessibleSlotsFromSide
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack item, int side) { // canInsertItem
        int[] slots = func_94128_d(side);
        for (int s : slots) {
            if (s == slot) {
                return func_94041_b(s, item);
            }
        }
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack item, int side) { // canExtractItem
        int[] slots = func_94128_d(side);
        for (int s : slots) {
            if (s == slot) {
                return true;
            }
        }
        return false;
    }
}
