/*
 * Populates chunk (3, -2) through the registered generator in worlds of several dimensions, then
 * counts the mod's ore around it; it also checks what the ore block drops. oreAroundChunk scans
 * wider than ore may reach, so stray ore fails its bound check instead of going unseen.
 */
package com.weltavia.crystalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OreGenTest {

    /** How far a vein of 8 may walk from where it starts. */
    private static final int SPREAD = 7;

    @BeforeAll
    static void load() throws Exception {
        LoadedMod.load();
    }

    /** Ore found within the spread around chunk (3, -2), x 48 to 63 and z -32 to -17, and beyond it by 8. */
    private static int oreAroundChunk(World world) {
        int ores = 0;
        // The scan reaches twice the spread past the chunk on each side, so ore lying more than
        // one spread away is found and fails the bound check.
        for (int x = 48 - 2 * SPREAD; x < 64 + 2 * SPREAD; x++) {
            for (int z = -32 - 2 * SPREAD; z < -16 + 2 * SPREAD; z++) {
                for (int y = 0; y < 128 + SPREAD; y++) {
                    if (world.func_147439_a(x, y, z) == CrystalixMain.crystalixOre) {
                        assertTrue(x >= 48 - SPREAD && x < 64 + SPREAD && z >= -32 - SPREAD && z < -16 + SPREAD,
                            x + " " + z);
                        // Ore only replaces stone, which a new world has below its ground.
                        assertTrue(y < World.GROUND_HEIGHT, "y " + y);
                        ores++;
                    }
                }
            }
        }
        return ores;
    }

    @Test
    void populatingAnOverworldChunkPutsOreIntoItsStone() {
        World world = new World("overworld", 0, false);
        // Seed 42 places the same ore on every run; more than 20 blocks are expected.
        GameRegistry.generateWorld(new Random(42), 3, -2, world);
        assertTrue(oreAroundChunk(world) > 20);
    }

    @Test
    void theNetherTheEndAndOtherDimensionsGetNoOre() {
        // Only dimension 7 may log an "Ignoring dimension" line; -1 and 1 get no ore and log
        // nothing, so exactly one such line is counted.
        for (int dimension : new int[] { -1, 1, 7 }) {
            World world = new World("dimension" + dimension, dimension, false);
            GameRegistry.generateWorld(new Random(42), 3, -2, world);
            assertEquals(0, oreAroundChunk(world), "dimension " + dimension);
        }
        assertTrue(LoadedMod.log.contains("Ignoring dimension with id 7 (name: dimension7)"));
        assertEquals(1, LoadedMod.log.stream().filter(line -> line.startsWith("Ignoring dimension")).count());
    }

    @Test
    void breakingTheOreGivesOneToFivePowderWhateverTheFortune() {
        Random random = new Random(7);
        Set<Integer> counts = new HashSet<Integer>();
        for (int roll = 0; roll < 200; roll++) {
            // Fortune 0 to 3 is passed as roll % 4 and the drop is always powder; over 200 rolls
            // with seed 7 the count must hit each of 1 to 5 and nothing else.
            assertSame(CrystalixMain.crystalixPowder, CrystalixMain.crystalixOre.func_149650_a(0, random, roll % 4));
            counts.add(CrystalixMain.crystalixOre.func_149745_a(random));
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5)), counts);
    }
}
