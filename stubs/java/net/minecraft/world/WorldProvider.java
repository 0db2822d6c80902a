// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a world's dimension.
package net.minecraft.world;

public class WorldProvider {

    public int field_76574_g; // dimensionId
    public boolean field_76576_e; // hasNoSky
}
