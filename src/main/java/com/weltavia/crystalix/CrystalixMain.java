/*
 * Mod entry point: FML injects the instance and the sided proxy, then calls preinit and later
 * postInit. The static fields are shared state. preinit stores the logger and has the proxy fill
 * the item and block fields, and postInit has the proxy add recipes that read those fields.
 */
package com.weltavia.crystalix;

import com.weltavia.crystalix.tab.CrystalixTab;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import org.apache.logging.log4j.Logger;

/**
 * Main class of the Crystalix kit, this is what initializes and inits the mod.
 */
@Mod(modid = CrystalixMain.ID, version = CrystalixMain.VERSION)
public class CrystalixMain {

    public static final String ID = "crystalix";
    public static final String VERSION = "0.0.7-h1a";

    /**
     * FML injects the instance into this field, and the initializer only gives it a starting
     * value.
     */
    @Mod.Instance(ID)
    public static CrystalixMain instance = new CrystalixMain();

    public static Logger modLog = null;

    public static Item crystalixIngot = null;
    public static Item crystalixPowder = null;

    public static Block crystalixOre = null;
    public static Block crystalixBlock = null;

    public static final CreativeTabs tabBlocks = new CrystalixTab();
    /**
     * Items and blocks share one tab object.
     */
    public static final CreativeTabs tabItems = tabBlocks;

    /**
     * The server side gets CCommonProxy itself and the client gets the class named by the string.
     * The field is null until injection, so preinit depends on it.
     */
    @SidedProxy(
        serverSide = "com.weltavia.crystalix.CCommonProxy",
        clientSide = "com.weltavia.crystalix.client.CClientProxy")
    public static CCommonProxy proxy = null;

    /** initial hook into the mod */
    @Mod.EventHandler
    public void preinit(FMLPreInitializationEvent event) {
        // The logger has to be set before any log call, such as the one two lines below.
        modLog = event.getModLog();
        proxy.allRegister();
        modLog.info("Pre init for Crystalix complete.");
    }

    /** post-init hook into the mod */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.recipeRegisters();

        modLog.info("Post init for Crystalix complete.");
    }

}
