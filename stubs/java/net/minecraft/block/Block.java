// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a block type, with the game's defaults for what a block may override.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {

    /** blockRegistry */
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

    public static final SoundType field_149780_i = new SoundType("stone");
    public static final SoundType field_149777_j = new SoundType("metal");

    protected final Material field_149764_J; // blockMaterial
    protected float field_149782_v; // blockHardness
    protected float field_149781_w; // blockResistance
    public SoundType field_149762_H = field_149780_i; // stepSound
    private String field_149770_b; // unlocalizedName
    protected String field_149768_d; // textureName
    protected IIcon field_149761_L; // blockIcon
    private CreativeTabs field_149772_a; // displayOnCreativeTab

    /**
     * The game's constructor also sets bounds and opacity; this stub keeps only the material.
     */
    public Block(Material material) {
        this.field_149764_J = material;
    }

    /**
     * The game's setHardness also raises resistance to at least five times the hardness; this stub
     * leaves resistance alone.
     */
    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        return this;
    }

    /**
     * The game's setResistance stores three times the value; this stub stores it as given.
     */
    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + this.field_149770_b;
    }

    public Block func_149658_d(String textureName) {
        this.field_149768_d = textureName;
        return this;
    }

    /**
     * With no texture name set, this stub gives null; the game's gives a generated missing-icon
     * name.
     */
    protected String func_149641_N() {
        return this.field_149768_d;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.field_149772_a = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return this.field_149772_a;
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return true;
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 1;
    }

    /** getItemDropped */
    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    /** onBlockPlacedBy */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockActivated */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ) {
        return false;
    }

    /** breakBlock: called on a server world before the block at the position changes. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    /** randomDisplayTick, a client's effects */
    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    /** getItem, the item picked for this block */
    public Item func_149694_d(World world, int x, int y, int z) {
        return Item.func_150898_a(this);
    }

    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int side) {
        return this.func_149691_a(side, access.func_72805_g(x, y, z));
    }

    public IIcon func_149691_a(int side, int meta) {
        return this.field_149761_L;
    }

    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a(this.func_149641_N());
    }

    public static class SoundType {

        public final String field_150501_a; // soundName

        public SoundType(String name) {
            this.field_150501_a = name;
        }
    }
}
