// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the block materials in use.
package net.minecraft.block.material;

public class Material {

    public static final Material field_151579_a = new Material(); // air
    public static final Material field_151576_e = new Material(); // rock
    public static final Material field_151573_f = new Material(); // iron
}
