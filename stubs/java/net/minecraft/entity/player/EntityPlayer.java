// Stand-in for Minecraft 1.7.10 and Forge (the host, not rebuilt): a player, its inventory, its open container,
// and Forge's openGui.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    public InventoryPlayer field_71071_by = new InventoryPlayer(this); // inventory
    public Container field_71070_bA; // openContainer

    public EntityPlayer(World world) {
        super(world);
    }

    /**
     * Asks the GUI handler registered for the mod: on a server world for a container, kept as the
     * open one; on a client world for a screen, shown as the game's current screen.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            return;
        }
        if (!world.field_72995_K) {
            Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
            if (container instanceof Container) {
                this.field_71070_bA = (Container) container;
            }
        } else {
            Object screen = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
            if (screen instanceof GuiScreen) {
                Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
            }
        }
    }
}
