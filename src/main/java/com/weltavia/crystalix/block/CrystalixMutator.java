/*
 * A container block with two instances, m_ON and m_OFF, that setBurnState swaps in place while
 * keeping the same CrystalixMutatorTile across the swap. The static blockMoving flag is raised
 * only during that swap, so func_149749_a does not spill the tile's contents into the world. Icons
 * come from SIDECONS with an "_on" or "_off" suffix chosen by the burner flag, and the front
 * texture goes on whichever side equals the stored facing. Activation opens the mutator GUI, and
 * on the client a tile reporting isPowdered emits particles beside its facing side.
 */
package com.weltavia.crystalix.block;

import com.weltavia.crystalix.CCommonProxy;
import com.weltavia.crystalix.CrystalixMain;
import com.weltavia.crystalix.Util;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class CrystalixMutator extends BlockContainer {

    /**
     * Used only to scatter spilled items: their spawn offsets, split sizes and velocities.
     */
    private final Random dropRand = new Random();
    private static final String base_name = "crystalix_mutate_";
    /**
     * Entries 0 to 5 are indexed by the side number the icon methods receive, and entry 6 is the
     * front. Only entries built in the CrystalixMain.ID namespace later get a suffix, so the first
     * entry stays the plain iron_block texture.
     */
    private static final String[] SIDECONS = { Util
            .createTextureString("minecraft", "iron_block"), Util
            .createTextureString(CrystalixMain.ID, base_name + "top"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "front") };
    private static final int FRONT = 6;
    /**
     * Both must be assigned before setBurnState or func_149694_d runs, since those methods use
     * them directly.
     */
    public static CrystalixMutator m_ON, m_OFF;
    /**
     * Static, so it is shared by every instance and every world; it is true only between the two
     * block replacements in setBurnState.
     */
    private static boolean blockMoving = false;

    private IIcon[] thisIconSet = null;

    /**
     * True marks the lit variant: it stays off the creative tab and its icons use the "_on"
     * suffix.
     */
    private boolean burner = false;

    public CrystalixMutator(boolean burner) {
        super(Material.field_151573_f);

        if (!burner) {
            this.func_149647_a(CrystalixMain.tabBlocks);
        }

        this.burner = burner;
    }

    @Override
    public void func_149689_a(World w, int x, int y, int z,
            EntityLivingBase placer, ItemStack stack) {
        // Stores the facing that Util computes from the placer as metadata with flag 2, and the
        // icon methods compare that value with the side number.
        w.func_72921_c(x, y, z, Util.getMetadataForBlockOnlySided(placer), 2);

        // When func_82837_s holds for the stack, func_82833_r is copied onto the tile through
        // setInventoryName.
        if (stack.func_82837_s()) {
            ((CrystalixMutatorTile) w.func_147438_o(x, y, z))
                    .setInventoryName(stack.func_82833_r());
        }
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z,
            EntityPlayer player, int side, float xdist, float ydist, float zdist) {
        // Opens the GUI and returns true every time, whatever the player holds.
        player.openGui(CrystalixMain.instance, CCommonProxy.GUINDEX_MUTATOR,
                world, x, y, z);

        return true;
    }

    /**
     * Reads the facing from the tile, replaces the block with the lit or unlit variant under that
     * same metadata, and then puts the caller's tile back at the position so its inventory and
     * progress survive. It replaces the block even when the requested state is already showing.
     */
    public static void setBurnState(boolean mutating, World w, int x, int y,
            int z, CrystalixMutatorTile cmt) {
        // keep the inventory contents here
        int meta = cmt.func_145832_p();

        // Without this flag, replacing the block would run func_149749_a on the old block and drop
        // the whole inventory.
        blockMoving = true;

        if (mutating) {
            w.func_147465_d(x, y, z, m_ON, meta, 2);
        } else {
            w.func_147465_d(x, y, z, m_OFF, meta, 2);
        }

        blockMoving = false;

        // reset the tile entity
        cmt.func_145829_t();
        cmt.func_145836_u();
        // Re-installs cmt at the position, so the instance the caller holds is the one in the
        // world after the swap.
        w.func_147455_a(x, y, z, cmt);
    }

    @Override
    public TileEntity func_149915_a(World w, int meta) {
        return new CrystalixMutatorTile();
    }

    @Override
    public IIcon func_149673_e(IBlockAccess ba, int x, int y, int z, int side) {
        // For a placed block, the side equal to the tile's facing shows the front texture. For
        // example, with facing 3, side 3 shows the front, side 0 the iron block and side 1 the
        // top.
        CrystalixMutatorTile cmt = (CrystalixMutatorTile) ba.func_147438_o(x,
                y, z);
        if (cmt.func_145832_p() == side)
            return this.thisIconSet[FRONT];
        return this.thisIconSet[side];
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // With meta 0, side 4 gets the front. Otherwise the front appears only when side equals
        // meta and meta is not 0 or 1, because those two sides are the bottom and the top.
        if (meta == 0 && side == 4) {
            return this.thisIconSet[FRONT];
        }
        if (side == meta && meta != 0 && meta != 1)
            return this.thisIconSet[FRONT];
        return this.thisIconSet[side];
    }

    @Override
    public void func_149651_a(IIconRegister reg) {
        this.thisIconSet = new IIcon[7];

        final String extend = burner ? "_on" : "_off";
        for (int i = 0; i < 7; i++) {
            String base = SIDECONS[i];
            // A namespaced entry such as the top texture is registered with the suffix appended,
            // while the vanilla entry is registered unchanged.
            if (base.startsWith(CrystalixMain.ID))
                this.thisIconSet[i] = reg.func_94245_a(base + extend);
            else
                this.thisIconSet[i] = reg.func_94245_a(base);
        }

        super.func_149651_a(reg);
    }

    @Override
    public void func_149749_a(World w, int x, int y, int z, Block b, int meta) {
        // Skipped during setBurnState so that the swap keeps the items.
        if (!blockMoving) {
            CrystalixMutatorTile cmt = (CrystalixMutatorTile) w
                    .func_147438_o(x, y, z);
            // Each slot's stack is taken out of the tile with func_70304_b before it is spawned as
            // items.
            for (int i = 0, size = cmt.func_70302_i_(); i < size; ++i) {
                ItemStack itemstack = cmt.func_70304_b(i);

                if (itemstack != null) {
                    // Each offset falls between 0.1 and 0.9, so items appear inside the block's
                    // cell.
                    float offsetX = this.dropRand.nextFloat() * 0.8F + 0.1F;
                    float offsetY = this.dropRand.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = this.dropRand.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.field_77994_a > 0) {
                        // Takes 10 to 30 items per entity, clamped to what remains; for example,
                        // 64 items with draws of 20, 30 and 25 make entities of 20, 30 and 14.
                        int dropCount = this.dropRand.nextInt(21) + 10;

                        if (dropCount > itemstack.field_77994_a) {
                            dropCount = itemstack.field_77994_a;
                        }

                        itemstack.field_77994_a -= dropCount;
                        EntityItem entityitem = new EntityItem(w,
                                x + offsetX,
                                y + offsetY,
                                z + offsetZ,
                                new ItemStack(itemstack.func_77973_b(),
                                        dropCount, itemstack.func_77960_j()));

                        // Copies the tag into each dropped stack, so the dropped entities do not
                        // share one tag object.
                        if (itemstack.func_77942_o()) {
                            entityitem
                                    .func_92059_d()
                                    .func_77982_d(
                                            (NBTTagCompound) itemstack
                                                    .func_77978_p()
                                                    .func_74737_b());
                        }

                        float motionScale = 0.05F;
                        // Small Gaussian velocities scaled by 0.05, with an upward bias of 0.2 on
                        // the vertical component.
                        entityitem.field_70159_w = (float) this.dropRand
                                .nextGaussian() * motionScale;
                        entityitem.field_70181_x = (float) this.dropRand
                                .nextGaussian() * motionScale + 0.2F;
                        entityitem.field_70179_y = (float) this.dropRand
                                .nextGaussian() * motionScale;
                        w.func_72838_d(entityitem);
                    }

                }

                w.func_147453_f(x, y, z, b);
            }

        }
        // Runs in every case, including during a swap.
        super.func_149749_a(w, x, y, z, b, meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World w, int x, int y, int z, Random rand) {
        CrystalixMutatorTile cmt = (CrystalixMutatorTile) w.func_147438_o(x, y,
                z);
        if (cmt.isPowdered()) {
            // The facing is read from the world metadata here rather than from the tile.
            int meta = w.func_72805_g(x, y, z);

            float px = x + 0.5F;
            float py = y + rand.nextFloat() * 6.0F / 16.0F;
            float pz = z + 0.5F;
            // 0.52 puts particles just outside the facing side. jitter moves them by ±0.3 along
            // that face, and py raises them up to 6/16 above the base.
            float offset = 0.52F;
            float jitter = rand.nextFloat() * 0.6F - 0.3F;

            // The particle name embeds the numeric id of crystalixPowder, so the particles take
            // that item's icon.
            String particleName = "iconcrack_"
                    + Item.func_150891_b(CrystalixMain.crystalixPowder) + "_0";

            // Facings 4 and 5 offset along x, 2 and 3 along z, and any other metadata emits
            // nothing.
            if (meta == 4) {
                w.func_72869_a(particleName, px - offset,
                        py, pz + jitter, 0.0D, 0.0D, 0.0D);
            } else if (meta == 5) {
                w.func_72869_a(particleName, px + offset,
                        py, pz + jitter, 0.0D, 0.0D, 0.0D);
            } else if (meta == 2) {
                w.func_72869_a(particleName, px + jitter,
                        py, pz - offset, 0.0D, 0.0D, 0.0D);
            } else if (meta == 3) {
                w.func_72869_a(particleName, px + jitter,
                        py, pz + offset, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Item func_149694_d(World world, int x, int y, int z) {
        // Returns the item of m_OFF for either variant, so the lit block never maps to its own
        // item here.
        return Item.func_150898_a(m_OFF);
    }

}
