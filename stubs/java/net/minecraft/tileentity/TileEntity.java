// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a tile entity's world, position, metadata, validity and save.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {

    /** nameToClassMap and classToNameMap: the registered ids */
    public static final Map<String, Class<?>> field_145855_i = new HashMap<String, Class<?>>();
    private static final Map<Class<?>, String> field_145853_j = new HashMap<Class<?>, String>();

    public World field_145850_b; // worldObj
    public int field_145851_c; // xCoord
    public int field_145848_d; // yCoord
    public int field_145849_e; // zCoord
    public int field_145847_g = -1; // blockMetadata, -1 until read
    protected boolean field_145846_f; // tileEntityInvalid

    /** addMapping */
    public static void func_145826_a(Class<?> tileClass, String id) {
        field_145855_i.put(id, tileClass);
        field_145853_j.put(tileClass, id);
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound nbt) {
        this.field_145851_c = nbt.func_74762_e("x");
        this.field_145848_d = nbt.func_74762_e("y");
        this.field_145849_e = nbt.func_74762_e("z");
    }

    /** writeToNBT: the registered id and the position; a class never registered cannot be saved */
    public void func_145841_b(NBTTagCompound nbt) {
        String id = field_145853_j.get(this.getClass());
        if (id == null) {
            throw new RuntimeException(this.getClass() + " has no tile entity id: it was never registered");
        }
        nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", this.field_145851_c);
        nbt.func_74768_a("y", this.field_145848_d);
        nbt.func_74768_a("z", this.field_145849_e);
    }

    /** updateEntity, once a tick */
    public void func_145845_h() {
    }

    /** getBlockMetadata: read from the world once, then kept until func_145836_u */
    public int func_145832_p() {
        if (this.field_145847_g == -1) {
            this.field_145847_g = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d,
                this.field_145849_e);
        }
        return this.field_145847_g;
    }

    /** markDirty: the stand-in keeps no chunk to mark */
    public void func_70296_d() {
    }

    public boolean func_145837_r() {
        return this.field_145846_f;
    }

    /** invalidate */
    public void func_145843_s() {
        this.field_145846_f = true;
    }

    /** validate */
    public void func_145829_t() {
        this.field_145846_f = false;
    }

    /** updateContainingBlockInfo: forgets the kept metadata */
    public void func_145836_u() {
        this.field_145847_g = -1;
    }
}
