package com.weltavia.crystalix.tile;

import com.weltavia.crystalix.CrystalixMain;
import com.weltavia.crystalix.Util;
import com.weltavia.crystalix.block.CrystalixMutator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;

/**
 * Tile entity that uses sunlight to turn one dye from slot DYE into a dye with a random damage
 * 0-15 in output slots 2-17. Ingots in slot POWDER double the rate while their time lasts.
 */
public class CrystalixMutatorTile extends TileEntity implements ISidedInventory {

    private static final int MUTATE_TIME_DYE = Util.Time.secondsAsTicks(100);
    public static final int MAX_SUNLIGHTS = 15;
    public static final int POWDER_TIME = Util.Time.secondsAsTicks(15);
    public static final int SUNLIGHT_TO_TIME_RATIO = 2;

    /**
     * A double, so tPlus *= POWDER_EFFICIENCY narrows back to int; e.g. 18 becomes 36.
     */
    public static final double POWDER_EFFICIENCY = 2;
    public static final int MIN_SUNLIGHTS = 7;
    public static final int INPUTS = 2;
    /**
     * One output slot per damage value: damage d lands in slot d + INPUTS.
     */
    public static final int OUTPUTS = 16;
    public static final int INV_SIZE = INPUTS + OUTPUTS;

    public static final int DYE = 0;
    public static final int POWDER = 1;

    private static final Random rand = new Random();

    private String customName;

    private List<ItemStack> allSlots = null;

    /**
     * Filled with 2..17 below, so all four horizontal sides expose exactly the output slots.
     */
    private static final int[] sideAccess = new int[OUTPUTS];

    private static final int[][] accessibleSlotsForSides = {
        new int[]{}, // DOWN
        new int[]{}, // UP
        new int[]{}, // NORTH
        new int[]{}, // SOUTH
        new int[]{}, // WEST
        new int[]{} // EAST
    };

    static {
        accessibleSlotsForSides[1] = new int[]{DYE};
        // ^^^^^^^^^^^^^^^^^^^^^^^^^
        // | UP |
        accessibleSlotsForSides[0] = new int[]{POWDER};
        // ^^^^^^^^^^^^^^^^^^^^^^^^
        // | DOWN
        for (int i = 0; i < sideAccess.length; i++) {
            sideAccess[i] = i + INPUTS;
        }
        // ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^
        // | SIDES
    }

    private void recreateList(int size) {
        allSlots = new ArrayList<ItemStack>(size);
        while (allSlots.size() < size) {
            allSlots.add(null);
        }
    }

    public CrystalixMutatorTile() {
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
        return this.func_145818_k_() ? this.customName : "container.crystalixMut";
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

    public int mutatorMutateTime;

    /**
     * Sunlight amount.
     */
    public int mutatorSunlights;

    public int mutatorPowderTime;
    public int getSunlightsScaled(int i) {
        // Maps MIN_SUNLIGHTS..MAX_SUNLIGHTS onto 0..i; e.g. 11 sunlights with i = 16 gives 4 * 16
        // / 8 = 8. Values below MIN_SUNLIGHTS give a negative result.
        return (mutatorSunlights - MIN_SUNLIGHTS) * i / (MAX_SUNLIGHTS - MIN_SUNLIGHTS);
    }

    public int getMutateProgressScaled(int i) {
        return mutatorMutateTime * i / mutateTime();
    }

    public int getPowderScaled(int i) {
        return mutatorPowderTime * i / POWDER_TIME;
    }

    public boolean hasSunlights() {
        // At exactly MIN_SUNLIGHTS tPlus is 2, so progress is made from there on.
        return this.mutatorSunlights >= MIN_SUNLIGHTS;
    }

    public boolean isPowdered() {
        return this.mutatorPowderTime > 0;
    }

    public boolean mutating() {
        return this.mutatorMutateTime > 0;
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName != null && this.customName.length() > 0;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) { // isItemValidForSlot
        // A null stack throws here.
        return slot == POWDER ? // if the slot is the powder slot
                stack.func_77973_b() == CrystalixMain.crystalixIngot // return if it is a crystalix ingot
                : slot == DYE ? // if the slot is the dye slot
                        stack.func_77973_b() == Items.field_151100_aR // return if it is a dye
                        : false; // ignore for output slots
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) { // isUseableByPlayer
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
        allSlots.set(slot, stack);
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public void func_145845_h() {

        boolean needsSave = false;

        // mutatorSunlights is not saved, so until this branch runs it stays at its last value, 0
        // after loading.
        if (!this.field_145850_b.field_73011_w.field_76576_e) { // hasNoSky
            int currSunlights = this.field_145850_b.func_72972_b(EnumSkyBlock.Sky, this.field_145851_c, this.field_145848_d + 1, this.field_145849_e) - this.field_145850_b.field_73008_k; // sky light above the block, less the world's skylight subtraction

            float celestialRadians = this.field_145850_b.func_72929_e(1); //getCelestialAngleRadians
            // Pulls the angle 20% toward 0 or 2π, where the cosine is 1; e.g. π/2 becomes 0.4π,
            // cos ≈ 0.31 instead of 0.
            if (celestialRadians < (float) Math.PI) {
                celestialRadians += (0.0F - celestialRadians) * 0.2F;
            } else {
                celestialRadians += ((float) Math.PI * 2F - celestialRadians) * 0.2F;
            }
            // e.g. 15 light at cos 0.31 rounds 4.65 to 5.
            currSunlights = Math.round(currSunlights * MathHelper.func_76134_b(celestialRadians)); // cos

            // The cosine goes negative near π, so the result is clamped to 0..15.
            if (currSunlights < 0) {
                currSunlights = 0;
            }

            if (currSunlights > MAX_SUNLIGHTS) {
                currSunlights = MAX_SUNLIGHTS;
            }

            if (!this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d + 1, this.field_145849_e).func_149662_c()) { // isOpaqueCube
                this.mutatorSunlights = currSunlights;
            } else {
                this.mutatorSunlights = 0;
            }
            // depends on if the block above it is opaque
        }
        // e.g. 15 sunlights give (15 - 7 + 1) * 2 = 18; exactly 7 gives 2.
        int tPlus = mutatorSunlights >= MIN_SUNLIGHTS ? // if there is enough sunlight, mutate
                (this.mutatorSunlights - MIN_SUNLIGHTS + 1) * SUNLIGHT_TO_TIME_RATIO // if so, add sunlight to time
                : 0; // otherwise, no amount to add

        // Runs on both sides, before the field_72995_K check. Takes one of whatever item is in the
        // slot once the time runs out.
        if (this.func_70301_a(POWDER) != null && !isPowdered()) {
            // if there is an item in the powder slot and no powder time is left
            this.func_70298_a(POWDER, 1); // take 1 item from the powder slot
            // One above POWDER_TIME because the block below takes one off in this same update,
            // leaving a full POWDER_TIME of boost.
            this.mutatorPowderTime = POWDER_TIME + 1; // current time is max time
        }
        if (isPowdered()) {
            // if there is time left
            tPlus *= POWDER_EFFICIENCY; // make time be x times as efficient
            this.mutatorPowderTime--; // remove time left by 1
        }

        if (!this.field_145850_b.field_72995_K) {
            boolean wasMutating = this.mutatorMutateTime > 0; // send data to update if the mutating state has changed (turned on/off)

            if (this.mutatorMutateTime == 0 && canStart()) {
            }

            // Progress is held, not reset, while the dye is present but sunlight is too low.
            if (hasSunlights() && canMutate()) { // if you have enough sunlight to mutate
                this.mutatorMutateTime += tPlus;

                // A cycle takes ceil(MUTATE_TIME_DYE / tPlus) updates; overshoot is discarded on
                // reset.
                if (this.mutatorMutateTime >= mutateTime()) { // once the mutation time is reached
                    this.mutatorMutateTime = 0; // reset the process
                    mutateItem(); // do the mutator action
                }

                needsSave = true; // since there's a change happening, send data out
            } else if (!canMutate()) { // if we cannot mutate, it gets reset WITHOUT penalty
                this.mutatorMutateTime = 0;
            }

            if (wasMutating != (this.mutatorMutateTime > 0 || canStart())) { // if the state changed
                needsSave = true;
                CrystalixMutator.setBurnState(this.mutatorMutateTime > 0 || canStart(), this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, this);
            }
        }

        if (needsSave) {
            this.func_70296_d(); //push updated data
        }
    }

    private int mutateTime() {
          return MUTATE_TIME_DYE;
    }

    private void mutateItem() {
        if (this.canMutate()) {
            // count is the target slot's size + 1, whatever that slot holds. A full target slot
            // takes nothing, and the input dye stays.
            int index = rand.nextInt(OUTPUTS);
            int count = 1;
            ItemStack currentStack = this.func_70301_a(index + INPUTS);
            if (currentStack != null)
                count += currentStack.field_77994_a;
            if (count > this.func_70297_j_())
                return;

            ItemStack last = this.func_70301_a(DYE);
            ItemStack newStack = new ItemStack(last.func_77973_b(), count, index);
            last = new ItemStack(last.func_77973_b(), last.field_77994_a - 1, last.func_77960_j());
            if (last.field_77994_a == 0) {
                last = null;
            }
            this.func_70299_a(DYE, last); // puts back the dye stack with one item less
            this.func_70299_a(index + INPUTS, newStack); // puts the dye in the output hole (right side)
        }
    }

    private boolean canStart() {
       return canMutate();
    }

    private boolean canMutate() {
       // The null check must come first or the item lookup would throw on an empty slot.
       if (this.allSlots.get(DYE) == null || this.allSlots.get(DYE).func_77973_b() != Items.field_151100_aR){
            // if the slot is empty OR if the item isn't a dye
           return false;
       } else {
           return true;
       }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList items = nbt.func_150295_c("Items", 10); // getTagList, 10 is the compound tag type
        this.recreateList(this.func_70302_i_());

        for (int i = 0; i < items.func_74745_c(); ++i) {
            NBTTagCompound itemTag = items.func_150305_b(i);
            byte slot = itemTag.func_74771_c("Slot");

            if (slot >= 0 && slot < allSlots.size()) {
                this.allSlots.set(slot, ItemStack.func_77949_a(itemTag));
            }
        }

        // Both times are stored as shorts; they stay within short range in normal use.
        this.mutatorMutateTime = nbt.func_74765_d("mutatetime");
        this.mutatorPowderTime = nbt.func_74765_d("powdertime");

        if (nbt.func_150297_b("CustomName", 8)) {
            this.customName = nbt.func_74779_i("CustomName");
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74777_a("mutatetime", (short) this.mutatorMutateTime);
        nbt.func_74777_a("powdertime", (short) this.mutatorPowderTime);
        NBTTagList items = new NBTTagList();

        for (int i = 0; i < allSlots.size(); ++i) {
            ItemStack stack = allSlots.get(i);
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
        // Any side other than 0 or 1, in range or not, gets the output slots.
        if (side == 1 || side == 0) {
            return accessibleSlotsForSides[side]; // getAccessibleSlotsFromSide
        } else {
            return sideAccess;
        }

    }

    @Override
    public boolean func_102007_a(int slot, ItemStack item, int side) { // canInsertItem
        int[] slots = func_94128_d(side);
        for (int s : slots) {
            if (s == slot) {
                // Output slots are always refused, since func_94041_b is false for slots above 1.
                return func_94041_b(s, item);
            }
        }
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack item, int side) { // canExtractItem
        int[] slots = func_94128_d(side);
        for (int s : slots) {
            // Input slots can be emptied from the top or bottom, and outputs from any horizontal
            // side.
            if (s == slot) {
                return true;
            }
        }
        return false;
    }
}
