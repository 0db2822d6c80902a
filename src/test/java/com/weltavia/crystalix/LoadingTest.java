/*
 * Checks what loading the mod leaves behind: registered blocks, items and tile id, ore dictionary
 * entries, the world generator, the GUI handler, recipes, the creative tab's contents and the
 * shipped icons and lang names. Every test here reads shared state that LoadedMod.load sets up
 * once per JVM on the client side. The server side is checked in a child JVM instead, whose
 * printed output is matched.
 */
package com.weltavia.crystalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltavia.crystalix.block.CrystalixMutator;
import com.weltavia.crystalix.client.CClientProxy;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;
import com.weltavia.crystalix.world.CrystalixOreGen;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {

    /**
     * Registry names without the crystalix domain, in the same order as the blocks array in the
     * first test, which pairs the two by index; the icon test also looks each one up by name.
     */
    private static final String[] BLOCKS = { "crystalix_ore", "crystalix_block", "mutator", "mutator_on" };
    private static final String[] ITEMS = { "crystalix_ingot", "crystalix_powder" };

    /**
     * Runs before any test so the registries hold the mod's objects; LoadedMod keeps a flag, so
     * sharing this with the other test classes loads only once.
     */
    @BeforeAll
    static void load() throws Exception {
        LoadedMod.load();
    }

    @Test
    void loadingRegistersTheModsObjectsAndLogsEachStage() {
        // The client proxy is expected because LoadedMod loads on the client side.
        assertTrue(CrystalixMain.proxy instanceof CClientProxy);
        assertSame(CrystalixMain.crystalixIngot, Item.field_150901_e.func_82594_a("crystalix:crystalix_ingot"));
        assertSame(CrystalixMain.crystalixPowder, Item.field_150901_e.func_82594_a("crystalix:crystalix_powder"));
        Block[] blocks = { CrystalixMain.crystalixOre, CrystalixMain.crystalixBlock, CrystalixMutator.m_OFF,
            CrystalixMutator.m_ON };
        // Each block must be registered under crystalix: plus its name and also have an item form
        // whose id is positive.
        for (int i = 0; i < blocks.length; i++) {
            assertSame(blocks[i], Block.field_149771_c.func_82594_a("crystalix:" + BLOCKS[i]));
            assertTrue(Item.func_150891_b(Item.func_150898_a(blocks[i])) > 0);
        }
        // Writing a fresh tile shows the id it was registered under, since the saved tag carries
        // it as "id".
        NBTTagCompound saved = new NBTTagCompound();
        new CrystalixMutatorTile().func_145841_b(saved);
        assertEquals("crystalix_mutator_tile", saved.func_74779_i("id"));

        // Each ore dictionary name must list the mod's own object first; get(0) throws if the name
        // has no entries at all.
        assertSame(Item.func_150898_a(CrystalixMain.crystalixOre),
            OreDictionary.getOres("oreCrystalix").get(0).func_77973_b());
        assertSame(CrystalixMain.crystalixIngot, OreDictionary.getOres("ingotCrystalix").get(0).func_77973_b());
        assertSame(Item.func_150898_a(CrystalixMain.crystalixBlock),
            OreDictionary.getOres("blockCrystalix").get(0).func_77973_b());

        // Exactly one generator is expected, so this also fails if anything else registered one;
        // 10 is the weight it was registered with.
        assertEquals(1, GameRegistry.worldGenerators.size());
        IWorldGenerator generator = GameRegistry.worldGenerators.get(0);
        assertTrue(generator instanceof CrystalixOreGen);
        assertEquals(10, (int) GameRegistry.worldGeneratorIndex.get(generator));
        assertSame(CrystalixMain.proxy, NetworkRegistry.INSTANCE.getGuiHandler(CrystalixMain.instance));

        // The kept appender gathers every formatted log line, so these confirm that both stages
        // ran to their end.
        assertTrue(LoadedMod.log.contains("Pre init for Crystalix complete."));
        assertTrue(LoadedMod.log.contains("Post init for Crystalix complete."));
    }

    @Test
    void recipesCycleTheDyesAndBuildIngotBlockAndMutator() {
        // The order is fixed by registration: 16 dye steps, then the ingot, block and mutator
        // recipes, 19 in all.
        List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
        assertEquals(19, recipes.size());
        // Step i takes an ingot and the dye of damage i and gives damage (i + 1) % 16, so step 15
        // wraps back to 0 and the sixteen steps form one cycle.
        for (int i = 0; i < 16; i++) {
            ShapelessRecipes step = (ShapelessRecipes) recipes.get(i);
            assertSame(CrystalixMain.crystalixIngot, step.field_77579_b.get(0).func_77973_b());
            assertSame(Items.field_151100_aR, step.field_77579_b.get(1).func_77973_b());
            assertEquals(i, step.field_77579_b.get(1).func_77960_j());
            assertEquals((i + 1) % 16, step.func_77571_b().func_77960_j());
        }
        ShapedRecipes ingot = (ShapedRecipes) recipes.get(16);
        assertSame(CrystalixMain.crystalixIngot, ingot.func_77571_b().func_77973_b());
        // The 3 by 3 grid is read row by row, so index 4 is the centre, which holds the iron
        // ingot, with powder in the other eight cells.
        for (int i = 0; i < 9; i++) {
            Item expected = i == 4 ? Items.field_151042_j : CrystalixMain.crystalixPowder;
            assertSame(expected, ingot.field_77574_d[i].func_77973_b());
        }
        ShapedOreRecipe block = (ShapedOreRecipe) recipes.get(17);
        assertSame(Item.func_150898_a(CrystalixMain.crystalixBlock), block.func_77571_b().func_77973_b());
        assertEquals(9, block.getInput().length);
        // Each ore recipe cell is a list of matching stacks, and the first item of every one of
        // the nine must be the ingot.
        for (Object cell : block.getInput()) {
            assertSame(CrystalixMain.crystalixIngot, ((List<?>) cell).stream()
                .map(stack -> ((ItemStack) stack).func_77973_b()).findFirst().orElse(null));
        }
        ShapedOreRecipe mutator = (ShapedOreRecipe) recipes.get(18);
        assertSame(Item.func_150898_a(CrystalixMutator.m_OFF), mutator.func_77571_b().func_77973_b());
        // The mutator recipe's first input is a plain stack and its second an ore dictionary list,
        // whose first entry must be the crystalix block.
        assertSame(Item.func_150898_a(Blocks.field_150453_bW), ((ItemStack) mutator.getInput()[0]).func_77973_b());
        assertSame(Item.func_150898_a(CrystalixMain.crystalixBlock),
            ((ItemStack) ((List<?>) mutator.getInput()[1]).get(0)).func_77973_b());
    }

    @Test
    void theCreativeTabShowsTheIngotAndHoldsAllButTheLitMutator() {
        assertEquals("crystalix", CrystalixMain.tabBlocks.func_78013_b());
        assertSame(CrystalixMain.crystalixIngot, CrystalixMain.tabBlocks.func_78016_d());
        List<ItemStack> shown = new ArrayList<ItemStack>();
        CrystalixMain.tabBlocks.func_78018_a(shown);
        // Only the items are compared, so the expected list fixes the tab's order: ingot, powder,
        // then the ore, the block and the unlit mutator.
        List<Item> items = shown.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
        List<Item> expected = new ArrayList<Item>();
        expected.add(CrystalixMain.crystalixIngot);
        expected.add(CrystalixMain.crystalixPowder);
        for (Block block : new Block[] { CrystalixMain.crystalixOre, CrystalixMain.crystalixBlock,
            CrystalixMutator.m_OFF }) {
            expected.add(Item.func_150898_a(block));
        }
        assertEquals(expected, items);
        // The lit mutator must not appear among the tab's stacks.
        assertFalse(items.contains(Item.func_150898_a(CrystalixMutator.m_ON)));
    }

    @Test
    void everyIconAndNameIsShipped() throws Exception {
        // Each map's missing field collects icon names that were registered but have no texture
        // file; both must stay empty.
        TextureMap blocks = new TextureMap(0, "textures/blocks");
        TextureMap items = new TextureMap(1, "textures/items");
        Properties lang = new Properties();
        // The lang file is read as properties, the key=value form it uses; if the file is absent
        // the stream is null and load throws.
        lang.load(getClass().getResourceAsStream("/assets/crystalix/lang/en_US.lang"));
        for (String name : BLOCKS) {
            Block block = (Block) Block.field_149771_c.func_82594_a("crystalix:" + name);
            block.func_149651_a(blocks);
            // Every block and item needs a lang entry under its unlocalized name plus ".name"; the
            // registry name is given as the failure message.
            assertNotNull(lang.getProperty(block.func_149739_a() + ".name"), name);
        }
        for (String name : ITEMS) {
            Item item = (Item) Item.field_150901_e.func_82594_a("crystalix:" + name);
            item.func_94581_a(items);
            assertNotNull(lang.getProperty(item.func_77658_a() + ".name"), name);
        }
        // An empty list prints as [], so one string comparison checks blocks and items together.
        assertEquals("[] []", blocks.missing + " " + items.missing);
        assertNotNull(lang.getProperty("itemGroup.crystalix"));
    }

    @Test
    void theStartOnTheServerSideUsesTheCommonProxy() throws Exception {
        // A child JVM with the same class path runs the loader's main for the server side, because
        // this JVM already holds the client-side load that LoadedMod performs only once.
        Process start = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), "cpw.mods.fml.common.Loader", CrystalixMain.class.getName(),
            "server").redirectErrorStream(true).start();
        // The whole output, with stderr merged in, is read before waitFor, so the child cannot
        // stall on a full pipe.
        String out = new BufferedReader(new InputStreamReader(start.getInputStream(), StandardCharsets.UTF_8))
            .lines().collect(Collectors.joining("\n"));
        assertEquals(0, start.waitFor(), out);
        // On the server the GUI handler the loader prints must be the common proxy rather than the
        // client one.
        assertTrue(out.contains("gui handler com.weltavia.crystalix.CCommonProxy"), out);
        for (String name : BLOCKS) {
            // The trailing newline keeps "mutator" from also matching the line for mutator_on.
            assertTrue(out.contains("block crystalix:" + name + "\n"), out);
        }
        assertTrue(out.contains("recipe ShapedOreRecipe gives 1xtile.mutator@0"), out);
        assertTrue(out.contains("Post init for Crystalix complete."), out);
    }
}
