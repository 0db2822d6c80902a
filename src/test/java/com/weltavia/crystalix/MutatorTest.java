/*
 * Runs the mutator on plain server worlds, tick by tick, and checks its work: the facing and name
 * set when it is placed, and sunlight turning one dye at a time into the output slot that matches
 * the dye's damage. It also covers the powder slot's speed-up, the stop when there is no sun, the
 * hopper side rules, saving, and what breaking spills. Each test builds its own world and tile
 * through LoadedMod, and onlyOutput reads output slots 2 to 17, checking that at most one of them
 * holds a stack.
 */
package com.weltavia.crystalix;

import static com.weltavia.crystalix.LoadedMod.X;
import static com.weltavia.crystalix.LoadedMod.Y;
import static com.weltavia.crystalix.LoadedMod.Z;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltavia.crystalix.block.CrystalixMutator;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MutatorTest {

    @BeforeAll
    static void load() throws Exception {
        LoadedMod.load();
    }

    private static ItemStack dyes(int count, int damage) {
        return new ItemStack(Items.field_151100_aR, count, damage);
    }

    private static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72939_s();
        }
    }

    /** The one output slot that holds a stack: its dye's damage d puts it in slot d + 2. */
    private static ItemStack onlyOutput(CrystalixMutatorTile tile) {
        // Null means no output yet; a second non-null slot fails the test at once.
        ItemStack found = null;
        for (int slot = 2; slot < 18; slot++) {
            ItemStack stack = tile.func_70301_a(slot);
            if (stack != null) {
                assertNull(found, "a second output");
                assertEquals(slot - 2, stack.func_77960_j());
                found = stack;
            }
        }
        return found;
    }

    @Test
    void placingFacesThePlacerAndTakesTheStacksName() {
        // Yaws 0, 90, 180 and 270 round to quarters 0 to 3 and give facings 2, 5, 3 and 4, the
        // table in Util.
        float[] yaws = { 0, 90, 180, 270 };
        int[] metas = { 2, 5, 3, 4 };
        for (int i = 0; i < yaws.length; i++) {
            World world = new World("place", 0, false);
            LoadedMod.place(world, yaws[i], new ItemStack(CrystalixMutator.m_OFF));
            assertEquals(metas[i], world.func_72805_g(X, Y, Z), "yaw " + yaws[i]);
        }
        // A named stack passes its name on to the tile, while an unnamed one leaves the
        // container's default key.
        ItemStack named = new ItemStack(CrystalixMutator.m_OFF).func_151001_c("Lab");
        assertEquals("Lab", LoadedMod.place(new World("place", 0, false), 0, named).func_145825_b());
        assertEquals("container.crystalixMut",
            LoadedMod.place(new World("place", 0, false), 0, new ItemStack(CrystalixMutator.m_OFF)).func_145825_b());
    }

    @Test
    void sunlightMutatesOneDyeAtATimeWhileTheBlockIsLit() {
        World world = new World("work", 0, false);
        CrystalixMutatorTile tile = LoadedMod.placeAtNoon(world);
        // Two dyes of damage 4 let the test watch one finish while the second keeps the block lit.
        tile.func_70299_a(0, dyes(2, 4));
        // One tick lights the block: it swaps to the lit block with the same tile and facing 2,
        // uses no dye yet, and reaches progress 18 with sunlight 15.
        tick(world, 1);
        assertSame(CrystalixMutator.m_ON, world.func_147439_a(X, Y, Z));
        assertSame(tile, world.func_147438_o(X, Y, Z));
        assertEquals(2, world.func_72805_g(X, Y, Z));
        assertEquals(2, tile.func_70301_a(0).field_77994_a);
        assertEquals(15, tile.mutatorSunlights);
        assertEquals(18, tile.mutatorMutateTime);
        // After 111 ticks (1998 at 18 a tick) nothing has come out; the 112th tick (2016) finishes
        // one dye, so the finishing point lies between those two values.
        tick(world, 110);
        assertNull(onlyOutput(tile));
        tick(world, 1);
        assertEquals(1, onlyOutput(tile).field_77994_a);
        assertEquals(1, tile.func_70301_a(0).field_77994_a);
        assertSame(CrystalixMutator.m_ON, world.func_147439_a(X, Y, Z));
        // 112 more ticks finish the second dye, which empties slot 0 and swaps the block back to
        // the unlit one.
        tick(world, 112);
        assertNull(tile.func_70301_a(0));
        assertSame(CrystalixMutator.m_OFF, world.func_147439_a(X, Y, Z));
    }

    @Test
    void aFullOutputSlotTakesNoDyeAndLosesNone() {
        World world = new World("full", 0, false);
        CrystalixMutatorTile tile = LoadedMod.placeAtNoon(world);
        tile.func_70299_a(0, dyes(1, 0));
        // Every output slot is filled to 64 with its matching dye, so wherever the damage-0 dye's
        // output would go, it cannot be added.
        for (int slot = 2; slot < 18; slot++) {
            tile.func_70299_a(slot, dyes(64, slot - 2));
        }
        tick(world, 112);
        // Progress stays at 0 instead of building up, and the dye and every output keep their
        // counts.
        assertEquals(0, tile.mutatorMutateTime);
        assertEquals(1, tile.func_70301_a(0).field_77994_a);
        for (int slot = 2; slot < 18; slot++) {
            assertEquals(64, tile.func_70301_a(slot).field_77994_a);
        }
    }

    @Test
    void anItemInThePowderSlotDoublesTheRate() {
        World world = new World("powder", 0, false);
        CrystalixMutatorTile tile = LoadedMod.placeAtNoon(world);
        tile.func_70299_a(0, dyes(2, 0));
        // An ingot in the powder slot counts as powder; one is used on the first tick, which sets
        // progress to 36, twice the 18 of the sunlight test.
        tile.func_70299_a(1, new ItemStack(CrystalixMain.crystalixIngot, 3, 0));
        tick(world, 1);
        assertEquals(2, tile.func_70301_a(1).field_77994_a);
        assertEquals(36, tile.mutatorMutateTime);
        assertTrue(tile.isPowdered());
        // At 36 a tick, 55 ticks give 1980 and the 56th gives 2016, the same window as before; the
        // powder slot still holds 2, so that one ingot lasted the whole run.
        tick(world, 54);
        assertNull(onlyOutput(tile));
        tick(world, 1);
        assertEquals(1, onlyOutput(tile).field_77994_a);
        assertEquals(2, tile.func_70301_a(1).field_77994_a);
    }

    @Test
    void noProgressAtMidnightUnderStoneOrWithoutSky() {
        World midnight = new World("midnight", 0, false);
        World roofed = new World("roofed", 0, false);
        World noSky = new World("nether", -1, false);
        // Three cases must each keep sunlight and progress at 0 over 200 ticks: midnight (time
        // 18000), stone right above the block, and dimension -1.
        for (World world : new World[] { midnight, roofed, noSky }) {
            CrystalixMutatorTile tile = LoadedMod.placeAtNoon(world);
            // placeAtNoon sets the time to 6000, so the midnight world is moved on only after
            // placing.
            if (world == midnight) {
                world.func_72912_H().func_76068_b(18000);
            } else if (world == roofed) {
                world.func_147465_d(X, Y + 1, Z, Blocks.field_150348_b, 0, 3);
            }
            tile.func_70299_a(0, dyes(1, 0));
            tick(world, 200);
            // The world's name is the failure message, telling which case failed.
            assertEquals(0, tile.mutatorMutateTime, world.func_72912_H().func_76065_j());
            assertEquals(0, tile.mutatorSunlights, world.func_72912_H().func_76065_j());
            assertNull(onlyOutput(tile));
        }
    }

    @Test
    void hoppersPutDyeInFromAboveIngotsFromBelowAndTakeOutputsFromTheSides() {
        // The side checks need no world, so a bare tile is used.
        CrystalixMutatorTile tile = new CrystalixMutatorTile();
        ItemStack dye = dyes(1, 0);
        ItemStack ingot = new ItemStack(CrystalixMain.crystalixIngot);
        // Side 1 lets dye into slot 0 but not an ingot; side 0 lets the ingot into slot 1 but not
        // dye, and refuses dye into slot 0.
        assertTrue(tile.func_102007_a(0, dye, 1));
        assertFalse(tile.func_102007_a(0, ingot, 1));
        assertFalse(tile.func_102007_a(1, ingot, 1));
        assertTrue(tile.func_102007_a(1, ingot, 0));
        assertFalse(tile.func_102007_a(1, dye, 0));
        assertFalse(tile.func_102007_a(0, dye, 0));
        // From each side 2 to 5 the inputs can't be pulled out and outputs can't be pushed in,
        // while outputs can be pulled, though not from side % 2, which is side 0 or 1.
        for (int side = 2; side < 6; side++) {
            assertFalse(tile.func_102008_b(0, dye, side));
            assertFalse(tile.func_102008_b(1, ingot, side));
            for (int slot = 2; slot < 18; slot++) {
                assertFalse(tile.func_102007_a(slot, dye, side));
                assertTrue(tile.func_102008_b(slot, dye, side));
                assertFalse(tile.func_102008_b(slot, dye, side % 2));
            }
        }
    }

    @Test
    void savingAndLoadingKeepsStacksTimesAndName() {
        // Every saved part gets a non-default value, including a named stack in the last slot, so
        // a field that isn't kept shows up as a mismatch.
        CrystalixMutatorTile tile = new CrystalixMutatorTile();
        tile.func_70299_a(0, dyes(5, 3));
        tile.func_70299_a(1, new ItemStack(CrystalixMain.crystalixIngot, 2, 0));
        tile.func_70299_a(17, dyes(64, 15).func_151001_c("Blue"));
        tile.mutatorMutateTime = 1234;
        tile.mutatorPowderTime = 77;
        tile.setInventoryName("Lab");
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        CrystalixMutatorTile loaded = new CrystalixMutatorTile();
        loaded.func_145839_a(nbt);
        for (int slot = 0; slot < 18; slot++) {
            // Stacks are compared by their string form of count, name and damage; the name of slot
            // 17 is checked on its own.
            assertEquals(String.valueOf(tile.func_70301_a(slot)), String.valueOf(loaded.func_70301_a(slot)));
        }
        assertEquals("Blue", loaded.func_70301_a(17).func_82833_r());
        assertEquals(1234, loaded.mutatorMutateTime);
        assertEquals(77, loaded.mutatorPowderTime);
        assertEquals("Lab", loaded.func_145825_b());
    }

    @Test
    void breakingSpillsEveryStackButTheLitSwapSpillsNothing() {
        World world = new World("break", 0, false);
        CrystalixMutatorTile tile = LoadedMod.placeAtNoon(world);
        tile.func_70299_a(0, dyes(45, 1));
        tile.func_70299_a(1, new ItemStack(CrystalixMain.crystalixIngot, 7, 0));
        tile.func_70299_a(9, dyes(64, 7));
        // Swapping to the lit block keeps the tile and its contents and drops nothing into the
        // world.
        CrystalixMutator.setBurnState(true, world, X, Y, Z, tile);
        assertSame(CrystalixMutator.m_ON, world.func_147439_a(X, Y, Z));
        assertTrue(world.field_72996_f.isEmpty());
        assertEquals(45, tile.func_70301_a(0).field_77994_a);

        // Replacing the block with air breaks it and spills each stack, split into parts of at
        // most 30.
        world.func_147465_d(X, Y, Z, Blocks.field_150350_a, 0, 3);
        Map<String, Integer> spilled = new HashMap<String, Integer>();
        for (Entity entity : world.field_72996_f) {
            ItemStack part = ((EntityItem) entity).func_92059_d();
            assertTrue(part.field_77994_a <= 30);
            // Parts are summed per item and damage, so the totals must equal what was in the
            // slots.
            spilled.merge(part.func_77973_b().func_77658_a() + "@" + part.func_77960_j(), part.field_77994_a, Integer::sum);
        }
        Map<String, Integer> expected = new HashMap<String, Integer>();
        expected.put("item.dyePowder@1", 45);
        expected.put("item.crystalix_ingot@0", 7);
        expected.put("item.dyePowder@7", 64);
        assertEquals(expected, spilled);
        // 45 needs at least 2 parts and 64 at least 3, hence at least 5 entities; the tile must
        // also be invalidated.
        assertTrue(world.field_72996_f.size() >= 2 + 3);
        assertTrue(tile.func_145837_r());
    }
}
