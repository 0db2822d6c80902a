/*
 * Generator block with two static block objects, m_ON and m_OFF, which share one tile type and
 * swap with each other through setBurnState. Placing it stores a value derived from the placer as
 * metadata, and rendering shows the front icon where that value matches the side. Breaking it
 * spills the tile's inventory unless the break comes from a state swap, which is signalled by the
 * static blockMoving flag. On the client, a powdered tile emits particles beside the matching
 * face, and both states answer with m_OFF's item.
 */
package com.weltavia.crystalix.block;

import com.weltavia.crystalix.CCommonProxy;
import com.weltavia.crystalix.CrystalixMain;
import com.weltavia.crystalix.Util;
import com.weltavia.crystalix.tile.CrystalixGeneratorTile;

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

public class CrystalixGenerator extends BlockContainer {

    /**
     * Used only to scatter dropped inventory in func_149749_a.
     */
    private final Random dropRand = new Random();

    /**
     * Prefix for the mod's own textures; icon registration adds _on or _off to each of them.
     */
    private static final String base_name = "crystalix_gen_";
    // Textures per side, with the front texture last
    private static final String[] SIDECONS = new String[] { Util.createTextureString("minecraft", "iron_block"),
            Util.createTextureString(CrystalixMain.ID, base_name + "top"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "side"),
            Util.createTextureString(CrystalixMain.ID, base_name + "front") };

    /**
     * Index of the front texture, the last of the seven SIDECONS entries; indices 0 to 5 match
     * side numbers.
     */
    private static final int FRONT = 6;
    
    /**
     * Both states are assigned elsewhere. setBurnState and func_149694_d read them, so they must
     * be set before those run.
     */
    public static CrystalixGenerator m_ON;
    public static CrystalixGenerator m_OFF;

    /**
     * Shared by every generator block. It is true only while setBurnState replaces a block, so the
     * break handler leaves the inventory alone during a swap.
     */
    private static boolean blockMoving = false;

    // TODO: Better way to make these icons, please?
    private IIcon[] thisIconSet = null;
    /**
     * Chooses the _on or _off texture suffix, and when false adds the block to the creative tab.
     */
    private boolean burner = false;

    public CrystalixGenerator(boolean burner) {
        super(Material.field_151573_f);
        // Only the off variant appears in the tab.
        if (!burner) {
            func_149647_a(CrystalixMain.tabBlocks);
        }
        this.burner = burner;
    }

    /**
     * Used to have orientation based on the players look.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // The value from Util.getMetadataForBlockOnlySided becomes the block's metadata, which the
        // particle code later reads to choose a face.
        world.func_72921_c(x, y, z, Util.getMetadataForBlockOnlySided(placer), 2);
        // When func_82837_s is true, the stack's func_82833_r value becomes the tile's inventory
        // name. The cast assumes the tile at x, y, z is a CrystalixGeneratorTile.
        if (stack.func_82837_s()) {
            ((CrystalixGeneratorTile) world.func_147438_o(x, y, z)).setInventoryName(stack.func_82833_r());
        }
    }

    /**
     * Used to open the GUI on right click.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float xdist, float ydist, float zdist) {

        // Opens the GUI under GUINDEX_MUTATOR and returns true on every activation, whatever side
        // or hit position.
        player.openGui(CrystalixMain.instance, CCommonProxy.GUINDEX_MUTATOR, world, x, y, z);

        return true;
    }

    /**
     * Switches state of the generator.
     * 
     * @param mutating
     *            - if we want the burner to be on
     * @param world
     *            - the world we're operating in
     * @param x
     *            - X position
     * @param y
     *            - Y position
     * @param z
     *            - Z position
     * @param tile
     *            - the tile entity involved
     */
    public static void setBurnState(boolean mutating, World world, int x, int y, int z, CrystalixGeneratorTile tile) {

        // The value is read before the swap so the replacement block gets the same metadata.
        final int meta = tile.func_145832_p();

        // Raising the flag around the swap stops func_149749_a from dropping the inventory when
        // the old block is replaced. It is lowered right after.
        blockMoving = true;
        if (mutating) {
            world.func_147465_d(x, y, z, m_ON, meta, 2);
        } else {
            world.func_147465_d(x, y, z, m_OFF, meta, 2);
        }
        blockMoving = false;

        tile.func_145829_t();
        tile.func_145836_u();

        // The original tile is handed back to the world at x, y, z, so its contents stay with the
        // new block.
        world.func_147455_a(x, y, z, tile);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Each placement gets its own tile, whatever the metadata.
        return new CrystalixGeneratorTile();
    }

    @Override
    public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Unlike func_149691_a, this reads the value from the tile. When it equals the side being
        // drawn, the front icon is used; otherwise the icon at the side's index is used.
        CrystalixGeneratorTile tile = (CrystalixGeneratorTile) blockAccess.func_147438_o(x, y, z);
        if (tile.func_145832_p() == side) {
            return thisIconSet[FRONT];
        } else {
            return thisIconSet[side];
        }

    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // With metadata 0, side 4 shows as the front. Metadata 0 and 1 are excluded from the rule
        // below, so meta 1 on side 1 gives the plain icon at index 1, while meta 3 on side 3 gives
        // the front.
        if (meta == 0 && side == 4) {
            return thisIconSet[FRONT];
        }
        // If the meta and the side match, return the front icon.
        if (side == meta && meta != 0 && meta != 1) {
            return thisIconSet[FRONT];
        }
        return thisIconSet[side];
    }

    /**
     * Register icons
     */
    @Override
    public void func_149651_a(IIconRegister reg) {
        // Seven icons: one for each of the six sides plus the front at FRONT.
        thisIconSet = new IIcon[7];
        String extend = burner ? "_on" : "_off";
        for (int i = 0; i < 7; i++) {
            String base = SIDECONS[i];
            // Entries beginning with the mod ID get the state suffix, so the burner's front
            // becomes the front name plus _on. Other entries, such as index 0, are registered
            // unchanged.
            if (base.startsWith(CrystalixMain.ID)) {
                thisIconSet[i] = reg.func_94245_a(base + extend);
            } else {
                thisIconSet[i] = reg.func_94245_a(base);
            }

        }

        super.func_149651_a(reg);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {

        // Skipped during setBurnState so that swapping states keeps the items.
        if (!blockMoving) {
            CrystalixGeneratorTile generatorTE = (CrystalixGeneratorTile) world.func_147438_o(x, y, z);

            // Each slot is handled in turn, and a null stack is skipped.
            final int size = generatorTE.func_70302_i_();

            for (int i = 0; i < size; i++) {
                ItemStack itemstack = generatorTE.func_70304_b(i);

                if (itemstack != null) {

                    // Offsets fall between 0.1 and 0.9, keeping the spawn points inside the
                    // block's space.
                    float offsetX = dropRand.nextFloat() * 0.8F + 0.1F;
                    float offsetY = dropRand.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = dropRand.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.field_77994_a > 0) {
                        // Each entity carries 10 to 30 items, capped at what remains. A stack of
                        // 45 might go out as 30 then 15, or as 12, 20 and 13.
                        int dropAmount = dropRand.nextInt(21) + 10;

                        if (dropAmount > itemstack.field_77994_a) {
                            dropAmount = itemstack.field_77994_a;
                        }

                        // Counting down the source stack ends the loop once it reaches 0, so a
                        // stack that starts at 0 or below drops nothing.
                        itemstack.field_77994_a -= dropAmount;
                        EntityItem entityitem = new EntityItem(world, x + offsetX, y + offsetY,
                            z + offsetZ, new ItemStack(itemstack.func_77973_b(), dropAmount, itemstack.func_77960_j()));

                        // When the stack has tag data, each spawned stack receives the result of
                        // func_74737_b on it rather than the source tag object.
                        if (itemstack.func_77942_o()) {
                            entityitem.func_92059_d().func_77982_d((NBTTagCompound) itemstack.func_77978_p().func_74737_b());
                        }

                        // Each axis gets a Gaussian spread scaled by 0.05, with 0.2 added to the
                        // upward motion.
                        float motionScale = 0.05F;
                        entityitem.field_70159_w = (float) dropRand.nextGaussian() * motionScale;
                        entityitem.field_70181_x = (float) dropRand.nextGaussian() * motionScale + 0.2F;
                        entityitem.field_70179_y = (float) dropRand.nextGaussian() * motionScale;
                        world.func_72838_d(entityitem);
                    }
                }

                world.func_147453_f(x, y, z, block);
            }
        }

        // The parent break logic runs whether or not items were dropped.
        super.func_149749_a(world, x, y, z, block, meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World world, int x, int y, int z, Random random) {

        CrystalixGeneratorTile bte = (CrystalixGeneratorTile) world.func_147438_o(x, y, z);

        // Particles appear only while the tile reports powdered.
        if (bte.isPowdered()) {
            final int meta = world.func_72805_g(x, y, z);
            final float px = x + 0.5F;
            // Height varies within the lower 6/16 of the block.
            final float py = y + random.nextFloat() * 6.0F / 16.0F;
            final float pz = z + 0.5F;

            // Position offset for the out-most edges.
            final float offset = 0.52F;
            // Random offset for variation between the -.3 and .3 range.
            final float jitter = random.nextFloat() * 0.6F - 0.3F;
            // The name is built from the powder item's number, so the particles use that item.
            String particleName = "iconcrack_" + Item.func_150891_b(CrystalixMain.crystalixPowder) + "_0";

            // Metadata 4 and 5 place particles 0.02 beyond the -x and +x faces, and 2 and 3 beyond
            // the -z and +z faces, with jitter along the face. Any other value emits nothing.
            if (meta == 4) {
                world.func_72869_a(particleName, px - offset, py, pz + jitter, 0.0D, 0.0D, 0.0D);
            } else if (meta == 5) {
                world.func_72869_a(particleName, px + offset, py, pz + jitter, 0.0D, 0.0D, 0.0D);
            } else if (meta == 2) {
                world.func_72869_a(particleName, px + jitter, py, pz - offset, 0.0D, 0.0D, 0.0D);
            } else if (meta == 3) {
                world.func_72869_a(particleName, px + jitter, py, pz + offset, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    @SideOnly(Side.CLIENT)
    @Override
    public Item func_149694_d(World world, int x, int y, int z) {
        // Both the on and off blocks answer with m_OFF's item.
        return Item.func_150898_a(m_OFF);
    }

}
