// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a stack of an item, saved with the item's numeric id.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    public int field_77994_a; // stackSize
    private final Item field_151002_e; // item
    /**
     * Final here, so a stack's damage never changes after construction, unlike Minecraft's stack,
     * which can set it.
     */
    private final int field_77991_e; // itemDamage
    public NBTTagCompound field_77990_d; // stackTagCompound

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        // A negative damage is kept as given, while Minecraft's constructor raises it to 0.
        this.field_77991_e = damage;
    }

    public Item func_77973_b() {
        return this.field_151002_e;
    }

    public int func_77960_j() {
        return this.field_77991_e;
    }

    public int func_77976_d() {
        return this.field_151002_e.func_77639_j();
    }

    public boolean func_77942_o() {
        return this.field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** splitStack: takes amount off this stack into a new one */
    public ItemStack func_77979_a(int amount) {
        ItemStack part = this.func_77946_l();
        part.field_77994_a = amount;
        this.field_77994_a -= amount;
        return part;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(this.field_151002_e, this.field_77994_a, this.field_77991_e);
        if (this.field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74777_a("id", (short) Item.func_150891_b(this.field_151002_e));
        nbt.func_74774_a("Count", (byte) this.field_77994_a);
        nbt.func_74777_a("Damage", (short) this.field_77991_e);
        if (this.field_77990_d != null) {
            nbt.func_74782_a("tag", this.field_77990_d);
        }
        return nbt;
    }

    /** loadItemStackFromNBT: null when the id names no item */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = Item.func_150899_d(nbt.func_74765_d("id"));
        if (item == null) {
            return null;
        }
        // Through the constructor above, a negative saved Damage loads as negative, where
        // Minecraft reads it as 0.
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            stack.field_77990_d = nbt.func_74775_l("tag");
        }
        return stack;
    }

    /** hasDisplayName */
    public boolean func_82837_s() {
        return this.field_77990_d != null && this.field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
    }

    /** getDisplayName: the given name, else the item's name key (this stand-in translates nothing) */
    public String func_82833_r() {
        return this.func_82837_s() ? this.field_77990_d.func_74775_l("display").func_74779_i("Name")
                : this.field_151002_e.func_77658_a() + ".name";
    }

    /** setStackDisplayName, as the anvil names a stack */
    public ItemStack func_151001_c(String name) {
        if (this.field_77990_d == null) {
            this.field_77990_d = new NBTTagCompound();
        }
        if (!this.field_77990_d.func_150297_b("display", 10)) {
            this.field_77990_d.func_74782_a("display", new NBTTagCompound());
        }
        this.field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    @Override
    public String toString() {
        return this.field_77994_a + "x" + this.field_151002_e.func_77658_a() + "@" + this.field_77991_e;
    }
}
