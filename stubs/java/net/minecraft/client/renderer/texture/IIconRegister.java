// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): where blocks and items register their icons.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {

    /** registerIcon, by "domain:name" */
    IIcon func_94245_a(String name);
}
