// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the two kinds of light.
package net.minecraft.world;

public enum EnumSkyBlock {
    Sky, Block
}
