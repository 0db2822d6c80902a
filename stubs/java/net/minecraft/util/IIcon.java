// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a registered icon; it tells only its name.
package net.minecraft.util;

public interface IIcon {

    /** getIconName */
    String func_94215_i();
}
