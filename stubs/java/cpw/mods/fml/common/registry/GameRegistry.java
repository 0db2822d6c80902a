// Stand-in for Forge Mod Loader (the host, not rebuilt): the registries a mod fills, kept for the game and its report.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GameRegistry {

    /** Registered world generators, kept in weight order (lightest first). */
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    public static final Map<IWorldGenerator, Integer> worldGeneratorIndex = new HashMap<IWorldGenerator, Integer>();

    /** Mod ids are handed out from here up, clear of the game's own. */
    private static int nextId = 4096;

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        worldGeneratorIndex.put(generator, weight);
        worldGenerators.add(generator);
        Collections.sort(worldGenerators, (a, b) -> worldGeneratorIndex.get(a) - worldGeneratorIndex.get(b));
    }

    /** The game's step that populates a chunk: each generator in weight order. */
    public static void generateWorld(Random random, int chunkX, int chunkZ, World world) {
        for (IWorldGenerator generator : worldGenerators) {
            generator.generate(random, chunkX, chunkZ, world, null, null);
        }
    }

    /** Registers the block under "modid:name", with its item form under the same id. */
    public static Block registerBlock(Block block, String name) {
        int id = freeId();
        String key = Loader.activeModId() + ":" + name;
        Block.field_149771_c.func_148756_a(id, key, block);
        Item.field_150901_e.func_148756_a(id, key, new ItemBlock(block));
        return block;
    }

    public static void registerItem(Item item, String name) {
        Item.field_150901_e.func_148756_a(freeId(), Loader.activeModId() + ":" + name, item);
    }

    private static int freeId() {
        while (Item.func_150899_d(nextId) != null) {
            nextId++;
        }
        return nextId++;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TileEntity.func_145826_a(tileClass, id);
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }

    public static IRecipe addShapedRecipe(ItemStack output, Object... params) {
        return CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }
}
