package com.weltavia.crystalix.world;

import com.weltavia.crystalix.CrystalixMain;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;

public class CrystalixOreGen implements IWorldGenerator {

	/**
	 * Constants for dimensions
	 */
	public static final int
			NETHER = -1,
			OVERWORLD = 0,
			END = 1;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world,
			IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		int dID = world.field_73011_w.field_76574_g;
		if (dID == NETHER) {
			// Multiplying by 16 turns chunk coordinates into block coordinates, so chunk 3 starts
			// at block 48.
			generateNether(world, random, chunkX * 16, chunkZ * 16);
		} else if (dID == OVERWORLD) {
			generateSurface(world, random, chunkX * 16, chunkZ * 16);
		} else if (dID == END) {
			generateEnd(world, random, chunkX * 16, chunkZ * 16);
		} else {
			// TODO figure out how to pass on to other handlers
			CrystalixMain.modLog.info("Ignoring dimension with id " + dID + " (name: "
					+ world.func_72912_H().func_76065_j() + ")");
		}
	}

	/**
	 * Ore gen for End
	 */
	private void generateEnd(World world, Random random, int x, int z) {

	}

	/**
	 * Ore gen for Overworld
	 */
	private void generateSurface(World world, Random random, int x, int z) {
		// 25 attempts of vein size 8, anywhere from y 0 to 127 in this chunk.
		this.addOreSpawn(CrystalixMain.crystalixOre, world, random, x, z, 16, 16, 8, 25, 0, 128);
	}

	/**
	 * Ore gen for Nether
	 */
	private void generateNether(World world, Random random, int x, int z) {

	}

	/**
	 * Spawns an ore at the specified area.
	 *
	 * @param block the Block to spawn.
	 * @param world the instance of the current {@link World}.
	 * @param random the {@code world}'s {@link Random}.
	 * @param chunkX the chunk's x that is to be populated.
	 * @param chunkZ the chunk's z that is to be populated.
	 * @param maxX the max x-coord to spawn in.
	 * @param maxZ the max z-coord to spawn in.
	 * @param maxVeinSize the size of the block cluster to spawn.
	 * @param chancesToSpawn the amount of times to "spawn" the block.
	 * @param minY the min y to spawn at.
	 * @param maxY the max y to spawn at.
	 */
	public void addOreSpawn(Block block, World world, Random random, int chunkX, int chunkZ, int maxX, int maxZ,
			int maxVeinSize, int chancesToSpawn, int minY, int maxY) {

		WorldGenMinable worldOreGen = new WorldGenMinable(block, maxVeinSize);
		int posX, posY, posZ;
		int diffBtwnMinMaxY = maxY - minY;

		// Each attempt draws x, then y, then z from the shared random. Reordering these draws
		// changes the ore layout for a given seed.
		for (int i = 0; i < chancesToSpawn; ++i) {

			// Offsets run from 0 to maxX - 1 past the chunk's block origin, so 16 keeps every
			// attempt inside the chunk. maxX and maxZ must be positive.
			posX = chunkX + random.nextInt(maxX);
			// Random.nextInt needs a positive bound, so maxY must exceed minY or this throws. maxY
			// is exclusive: 0 and 128 give y from 0 to 127.
			posY = minY + random.nextInt(diffBtwnMinMaxY);
			posZ = chunkZ + random.nextInt(maxZ);

			worldOreGen.func_76484_a(world, random, posX, posY, posZ);

		}
	}

}
