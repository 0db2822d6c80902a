/*
 * Registers the mod's items, blocks, tile entity, ore dictionary names, world generator, recipes
 * and GUI handler, and builds the mutator GUI on request. allRegister first runs the setup
 * methods, which construct the items and blocks into CrystalixMain's static fields. It then runs
 * the register methods that hand those fields to GameRegistry, and afterwards adds the ore names,
 * world generation and this object as GUI handler. recipeRegisters is a separate step that must
 * run after all of that. Server and client GUI requests both go through createContainerMutator,
 * which looks up the mutator tile at the given coordinates.
 */
package com.weltavia.crystalix;

import com.weltavia.crystalix.block.CrystalixBlock;
import com.weltavia.crystalix.block.CrystalixMutator;
import com.weltavia.crystalix.block.CrystalixOre;
import com.weltavia.crystalix.gui.ContainerMutator;
import com.weltavia.crystalix.gui.GuiMutator;
import com.weltavia.crystalix.item.CrystalixIngot;
import com.weltavia.crystalix.item.CrystalixPowder;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;
import com.weltavia.crystalix.world.CrystalixOreGen;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class CCommonProxy implements IGuiHandler {

    // IDs and names
    private static final String CRYSTALIX_MUTATOR_ID = "mutator";
    /**
     * Key for the mutator tile class, kept apart from the two mutator block names.
     */
    private static final String CRYSTALIX_MUTATOR_TILE_ID = "crystalix_mutator_tile";
    /**
     * The mutator texture comes from the minecraft namespace while every other texture here uses
     * CrystalixMain.ID, and both mutator blocks share it.
     */
    private static final String CRYSTALIX_MUTATOR_TEX_ID = Util.createTextureString(
        "minecraft",
        "iron_block");

    private static final String CRYSTALIX_INGOT_ID = "crystalix_ingot";
    private static final String CRYSTALIX_INGOT_TEX_ID = Util.createTextureString(
        CrystalixMain.ID,
        "crystalix_ingot");

    private static final String CRYSTALIX_POWDER_ID = "crystalix_powder";
    private static final String CRYSTALIX_POWDER_TEX_ID = Util.createTextureString(
        CrystalixMain.ID,
        "crystalix_powder");

    private static final String CRYSTALIX_ORE_ID = "crystalix_ore";
    private static final String CRYSTALIX_ORE_TEX_ID = Util.createTextureString(
        CrystalixMain.ID,
        "crystalix_ore");

    private static final String CRYSTALIX_BLOCK_ID = "crystalix_block";
    private static final String CRYSTALIX_BLOCK_TEX_ID = Util.createTextureString(
        CrystalixMain.ID,
        "crystalix_block");

    // Ore IDs
    private static final class OreIds {
        /**
         * The same strings register the entries in oreRegisters and act as recipe keys in
         * recipeRegisters, so a change here affects both places.
         */
        static final String CBLOCK = "blockCrystalix";
        static final String CORE = "oreCrystalix";
        static final String CINGOT = "ingotCrystalix";
    }

    // GUIs
    private static int modGuiIndex = 0;

    /**
     * Each call returns the counter's current value and then increments it, so every GUI gets a
     * distinct id.
     */
    public static final int nextGUIIndex() {
        return modGuiIndex++;
    }

    /**
     * modGuiIndex is declared and initialized above this field, so static initialization gives the
     * mutator id 0 and leaves the counter at 1. If this line were moved above the counter, the
     * counter's initializer would run afterwards and reset it to 0.
     */
    public static final int GUINDEX_MUTATOR = nextGUIIndex();

    /* All registers of stuff. */
    public void allRegister() {

        config();

        // Order matters because each register step reads the static fields that its setup step
        // fills, and oreRegisters needs both the items and the blocks to exist.
        itemSetups();
        itemRegisters();

        blockSetups();
        blockRegisters();

        oreRegisters();

        // World generation is added once the blocks exist. The GUI handler registration that
        // follows binds this proxy to the mod instance.
        oreGenAdd();

        // GUI register
        NetworkRegistry.INSTANCE.registerGuiHandler(CrystalixMain.instance, this);

    }

    /**
     * A registry of blocks, used to bind and add textures / catalog ids.
     */
    public void blockRegisters() {
        // These CrystalixMain fields stay null until blockSetups has run.
        GameRegistry.registerBlock(CrystalixMain.crystalixOre, CRYSTALIX_ORE_ID);
        GameRegistry.registerBlock(CrystalixMain.crystalixBlock, CRYSTALIX_BLOCK_ID);

        // The mutator exists as two block objects: m_OFF takes the base name and m_ON the same
        // name plus "_on", matching the names set in blockSetups.
        GameRegistry.registerBlock(CrystalixMutator.m_OFF, CRYSTALIX_MUTATOR_ID);
        GameRegistry.registerBlock(CrystalixMutator.m_ON, CRYSTALIX_MUTATOR_ID + "_on");

        GameRegistry.registerTileEntity(CrystalixMutatorTile.class, CRYSTALIX_MUTATOR_TILE_ID);
    }

    /**
     * Called before block registers. This is here to initialize block classes.
     */
    public void blockSetups() {
        // Each block is built by one chain of calls on a new instance. The ore differs from the
        // others in the second float (5f against 10f) and in the Block constant passed to
        // func_149672_a.
        CrystalixMain.crystalixOre =
            new CrystalixOre().func_149711_c(3f).func_149752_b(5f).func_149672_a(Block.field_149780_i)
                .func_149663_c(CRYSTALIX_ORE_ID).func_149658_d(CRYSTALIX_ORE_TEX_ID);

        CrystalixMain.crystalixBlock =
            new CrystalixBlock().func_149711_c(3f).func_149752_b(10f).func_149672_a(Block.field_149777_j)
                .func_149663_c(CRYSTALIX_BLOCK_ID).func_149658_d(CRYSTALIX_BLOCK_TEX_ID);

        // The chain returns Block, so it is cast back to fit the typed static field. Apart from
        // the name, the constructor flag is the only difference from m_OFF.
        CrystalixMutator.m_ON =
            (CrystalixMutator) new CrystalixMutator(true).func_149711_c(3f).func_149752_b(10f)
                .func_149672_a(Block.field_149777_j).func_149663_c(CRYSTALIX_MUTATOR_ID + "_on")
                .func_149658_d(CRYSTALIX_MUTATOR_TEX_ID);
        CrystalixMutator.m_OFF =
            (CrystalixMutator) new CrystalixMutator(false).func_149711_c(3f).func_149752_b(10f)
                .func_149672_a(Block.field_149777_j).func_149663_c(CRYSTALIX_MUTATOR_ID)
                .func_149658_d(CRYSTALIX_MUTATOR_TEX_ID);

    }

    /**
     * allRegister calls this first, and the body does nothing.
     */
    public void config() {
        // Not implemented.
    }

    /**
     * A registry of items, used to bind and add textures / catalog ids.
     */
    public void itemRegisters() {

        // Materials
        GameRegistry.registerItem(CrystalixMain.crystalixIngot, CRYSTALIX_INGOT_ID);
        GameRegistry.registerItem(CrystalixMain.crystalixPowder, CRYSTALIX_POWDER_ID);

    }

    /**
     * Called before item registers. This is here to initialize item classes.
     */
    public void itemSetups() {

        // Both items go into tabItems, which is the same tab object as tabBlocks.
        CrystalixMain.crystalixIngot =
            new CrystalixIngot().func_77637_a(CrystalixMain.tabItems).func_111206_d(CRYSTALIX_INGOT_TEX_ID)
                .func_77655_b(CRYSTALIX_INGOT_ID);

        CrystalixMain.crystalixPowder =
            new CrystalixPowder().func_77637_a(CrystalixMain.tabItems).func_111206_d(CRYSTALIX_POWDER_TEX_ID)
                .func_77655_b(CRYSTALIX_POWDER_ID);

    }

    /**
     * Used to add the world gen to the GameRegistry.
     */
    public void oreGenAdd() {
        GameRegistry.registerWorldGenerator(new CrystalixOreGen(), 10);
    }

    /**
     * Used to register items to the Ore Dictionary.
     */
    public void oreRegisters() {

        // Registering the ore, ingot and block under these names lets the ShapedOreRecipe entries
        // accept any item registered under the same name.
        OreDictionary.registerOre(OreIds.CORE, CrystalixMain.crystalixOre);
        OreDictionary.registerOre(OreIds.CINGOT, CrystalixMain.crystalixIngot);
        OreDictionary.registerOre(OreIds.CBLOCK, CrystalixMain.crystalixBlock);

    }

    /**
     * Adds recipes, this is specified in the methods.
     */
    public void recipeRegisters() {

        // These static fields are filled during allRegister, so this method must run later;
        // CrystalixMain calls it in postInit.
        final Item ingot = CrystalixMain.crystalixIngot;
        final Item powder = CrystalixMain.crystalixPowder;
        final Block cblock = CrystalixMain.crystalixBlock;

        // Ingot plus a dye gives the next dye color, wrapping around
        for (int i = 0; i < 16; i++) {
            // Damage values 0 to 15 form a cycle: for i = 15 next is 0, and otherwise next is i +
            // 1, so a value of 7 maps to 8.
            int next = (i == 15) ? 0 : (i + 1);
            GameRegistry.addShapelessRecipe(
                new ItemStack(Items.field_151100_aR, 1, next),
                new Object[] { new ItemStack(ingot), new ItemStack(Items.field_151100_aR, 1, i) });
        }

        // Powder to ingot recipe
        GameRegistry.addShapedRecipe(
            new ItemStack(ingot),
            new Object[] { "PPP",
                "PIP",
                "PPP",
                'P', powder,
                'I', Items.field_151042_j });

        // Ingot to block recipe
        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(cblock),
            new Object[] { "III", "III", "III", 'I', OreIds.CINGOT }));

        // The pattern has two rows and one column, with D above C. C is matched through the
        // block's ore dictionary name.
        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(CrystalixMutator.m_OFF), new Object[] { "D", "C",
            'D', Blocks.field_150453_bW, 'C', OreIds.CBLOCK }));

    }

    @Override
    public Object getServerGuiElement(int guiId, EntityPlayer player, World world, int x, int y, int z) {
        // Any other id yields null, so no container is built for it.
        if (guiId == GUINDEX_MUTATOR) {
            return createContainerMutator(world, player, x, y, z);
        }
        return null;
    }

    private ContainerMutator createContainerMutator(World world, EntityPlayer player, int x, int y, int z) {
        // A missing tile gives null, which fails instanceof just as a tile of another type does,
        // so both cases take the logging branch.
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof CrystalixMutatorTile) {
            return new ContainerMutator(player.field_71071_by, (CrystalixMutatorTile) te);
        } else {
            // The caller receives null and gets no container.
            CrystalixMain.modLog.info("Mutator with no tile @ " + x + " " + y + " " + z);
            return null;
        }
    }

    @Override
    public Object getClientGuiElement(int guiId, EntityPlayer player, World world, int x, int y, int z) {
        if (guiId == GUINDEX_MUTATOR) {
            // The client wraps the same kind of container the server builds, so both sides rely on
            // the same tile lookup at x, y, z.
            return new GuiMutator(createContainerMutator(world, player, x, y, z));
        }
        return null;
    }

}
