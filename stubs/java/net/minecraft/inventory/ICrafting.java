// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a container's listener, as the network is for a player.
package net.minecraft.inventory;

public interface ICrafting {

    /** sendProgressBarUpdate */
    void func_71112_a(Container container, int id, int value);
}
