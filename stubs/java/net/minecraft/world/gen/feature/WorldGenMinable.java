// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): an ore vein. A plain one, not the game's exact shape.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WorldGenMinable {

    private final Block field_150519_a; // the ore
    private final int field_76541_b; // numberOfBlocks

    public WorldGenMinable(Block block, int count) {
        this.field_150519_a = block;
        this.field_76541_b = count;
    }

    /** generate: a random walk of count steps from the position, turning the stone it meets into ore. */
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        for (int i = 0; i < this.field_76541_b; i++) {
            if (world.func_147439_a(x, y, z) == Blocks.field_150348_b) {
                world.func_147465_d(x, y, z, this.field_150519_a, 0, 2);
            }
            x += random.nextInt(3) - 1;
            y += random.nextInt(3) - 1;
            z += random.nextInt(3) - 1;
        }
        return true;
    }
}
