/*
 * Drives the mutator's GUI path on a paired server world and client world, each with its own
 * mutator at LoadedMod's spot at noon. A right click on the server opens the container and on the
 * client opens the screen; the tests then cover shift-click routing, the listeners that copy
 * progress and sunlight to the client tile, the screen's drawing, and the block's client-side
 * icons, picked item and particles. placeBoth gives every test fresh worlds, tiles and players.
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
import com.weltavia.crystalix.gui.ContainerMutator;
import com.weltavia.crystalix.gui.GuiMutator;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A server world and a client world, each with a mutator at the same place, as in a game on one machine. */
class MutatorGuiTest {

    private World server, client;
    private CrystalixMutatorTile serverTile, clientTile;
    private EntityPlayer serverPlayer, clientPlayer;

    @BeforeAll
    static void load() throws Exception {
        LoadedMod.load();
    }

    @BeforeEach
    void placeBoth() {
        server = new World("server", 0, false);
        client = new World("client", 0, true);
        serverTile = LoadedMod.placeAtNoon(server);
        clientTile = LoadedMod.placeAtNoon(client);
        serverPlayer = new EntityPlayer(server);
        clientPlayer = new EntityPlayer(client);
    }

    /**
     * Right-clicks the unlit block at column x on side 1 with hit point (0.5, 1, 0.5); the result
     * says whether the click was handled.
     */
    private static boolean rightClick(World world, int x, EntityPlayer player) {
        return CrystalixMutator.m_OFF.func_149727_a(world, x, Y, Z, player, 1, 0.5f, 1, 0.5f);
    }

    /**
     * On the server the click opens the container, read back as the player's open container.
     */
    private ContainerMutator openOnServer() {
        rightClick(server, X, serverPlayer);
        return (ContainerMutator) serverPlayer.field_71070_bA;
    }

    /**
     * On the client the click opens the screen, read back as the game's current screen.
     */
    private GuiMutator openOnClient() {
        rightClick(client, X, clientPlayer);
        return (GuiMutator) Minecraft.func_71410_x().field_71462_r;
    }

    @Test
    void rightClickOpensTheContainerOnTheServerAndTheScreenOnTheClient() {
        // 54 slots: the tile's 18 (dye, powder and 16 outputs), then the player's 36.
        assertEquals(54, openOnServer().field_75151_b.size());
        assertTrue(openOnClient().field_147002_h instanceof ContainerMutator);

        // A click where there is no tile still reports the click as handled, but opens nothing and
        // logs the position.
        EntityPlayer elsewhere = new EntityPlayer(server);
        assertTrue(rightClick(server, X + 5, elsewhere));
        assertNull(elsewhere.field_71070_bA);
        assertTrue(LoadedMod.log.contains("Mutator with no tile @ " + (X + 5) + " " + Y + " " + Z));
    }

    @Test
    void shiftClickSendsDyeAndPowderInAndOutputsToThePlayer() {
        // Container slots 18 to 44 are player inventory slots 9 to 35, and 45 to 53 are hotbar
        // slots 0 to 8, as the comments beside the stacks give.
        ContainerMutator container = openOnServer();
        ItemStack[] inventory = serverPlayer.field_71071_by.field_70462_a;
        inventory[9] = new ItemStack(Items.field_151100_aR, 5, 2); // container slot 18
        inventory[10] = new ItemStack(CrystalixMain.crystalixPowder, 3, 0); // 19
        inventory[11] = new ItemStack(Items.field_151042_j, 4, 0); // 20
        inventory[1] = new ItemStack(CrystalixMain.crystalixIngot, 2, 0); // hotbar, 46
        serverTile.func_70299_a(6, new ItemStack(Items.field_151100_aR, 3, 4));

        // Shift-click returns the stack it moved, here all 5 dyes, which go into the dye slot 0.
        assertEquals(5, container.func_82846_b(serverPlayer, 18).field_77994_a);
        assertEquals("5xitem.dyePowder@2", String.valueOf(serverTile.func_70301_a(0)));
        container.func_82846_b(serverPlayer, 19);
        assertEquals("3xitem.crystalix_powder@0", String.valueOf(serverTile.func_70301_a(1)));
        // The iron ingot fits neither input, so it moves from the main inventory to the hotbar,
        // into slot 0.
        container.func_82846_b(serverPlayer, 20);
        assertEquals("4xitem.ingotIron@0", String.valueOf(inventory[0]));
        // From the hotbar the crystalix ingot goes to the main inventory, into slot 9, which the
        // dye left empty.
        container.func_82846_b(serverPlayer, 46);
        assertEquals("2xitem.crystalix_ingot@0", String.valueOf(inventory[9]));
        // Slot 6 holds the output for dye damage 4; it goes back to the player, into slot 10,
        // which the powder freed.
        container.func_82846_b(serverPlayer, 6);
        assertNull(serverTile.func_70301_a(6));
        assertEquals("3xitem.dyePowder@4", String.valueOf(inventory[10]));
        // Slot 30 is empty, so shift-clicking it gives null.
        assertNull(container.func_82846_b(serverPlayer, 30));
    }

    @Test
    void listenersKeepTheClientsProgressAndSunlightInStep() {
        ContainerMutator serverContainer = openOnServer();
        Container clientContainer = openOnClient().field_147002_h;
        serverTile.func_70299_a(0, new ItemStack(Items.field_151100_aR, 1, 0));
        server.func_72939_s();
        // Adding the listener sends the current values at once, so the client tile shows the first
        // tick's progress of 18 and sunlight of 15 although the client world never ticks.
        serverContainer.func_75132_a((container, id, value) -> clientContainer.func_75137_b(id, value));
        assertEquals(18, clientTile.mutatorMutateTime);
        assertEquals(15, clientTile.mutatorSunlights);
        server.func_72939_s();
        // A second tick followed by a send brings the client's progress to 36, while sunlight
        // stays at 15.
        serverContainer.func_75142_b();
        assertEquals(36, clientTile.mutatorMutateTime);
        assertEquals(15, clientTile.mutatorSunlights);
    }

    @Test
    void theScreenDrawsTheBackgroundAndItsThreeBars() {
        GuiMutator screen = openOnClient();
        // Fixed values for sunlight, progress and powder time make the bar lengths in the expected
        // list fixed.
        clientTile.mutatorSunlights = 15;
        clientTile.mutatorMutateTime = 1000;
        clientTile.mutatorPowderTime = 150;
        screen.func_146280_a(Minecraft.func_71410_x(), 400, 300);
        // Clearing drops anything recorded while the screen was being sized, so the list holds
        // exactly one frame.
        screen.drawn.clear();
        screen.func_73863_a(0, 0, 0);
        String gui = "crystalix:textures/cgui/crystalix_mutate_gui.png ";
        // The background sits at (400 - 176) / 2 = 112 and (300 - 166) / 2 = 67, the centre of the
        // screen; every entry reads as x, y, u, v, width and height, taken from the same texture.
        assertEquals(Arrays.asList(gui + "112 67 0 0 176 166", gui + "136 106 176 0 25 8",
            gui + "120 74 176 32 41 201", gui + "122 75 10 8 39 24", gui + "120 91 8 24 2 19",
            gui + "122 121 10 54 0 24", gui + "171 98 176 8 15 24"), screen.drawn);
    }

    private String icon(int side) {
        // Names the icon that the client world's block shows on one side.
        return CrystalixMutator.m_OFF.func_149673_e(client, X, Y, Z, side).func_94215_i();
    }

    @Test
    void theClientShowsTheFrontIconsPicksTheUnlitItemAndPowderParticles() {
        TextureMap blocks = new TextureMap(0, "textures/blocks");
        CrystalixMutator.m_OFF.func_149651_a(blocks);
        CrystalixMutator.m_ON.func_149651_a(blocks);
        // Meta 3 makes side 3 the front.
        client.func_72921_c(X, Y, Z, 3, 2);
        assertEquals("crystalix:crystalix_mutate_front_off", icon(3));
        assertEquals("crystalix:crystalix_mutate_side_off", icon(2));
        assertEquals("crystalix:crystalix_mutate_top_off", icon(1));
        assertEquals("minecraft:iron_block", icon(0));
        // Asked by side with meta 0, the lit block gives its own front icon for side 4 and its
        // side icon for side 5.
        assertEquals("crystalix:crystalix_mutate_front_on", CrystalixMutator.m_ON.func_149691_a(4, 0).func_94215_i());
        assertEquals("crystalix:crystalix_mutate_side_on", CrystalixMutator.m_ON.func_149691_a(5, 0).func_94215_i());

        Item unlit = Item.func_150898_a(CrystalixMutator.m_OFF);
        // Picking either form of the block gives the unlit mutator's item.
        assertSame(unlit, CrystalixMutator.m_OFF.func_149694_d(client, X, Y, Z));
        assertSame(unlit, CrystalixMutator.m_ON.func_149694_d(client, X, Y, Z));

        // With no powder time there are no particles; with some, a powder crack particle appears
        // 0.02 beyond the z + 1 face, the front for meta 3, within 0.3 of the centre in x.
        CrystalixMutator.m_OFF.func_149734_b(client, X, Y, Z, new Random(3));
        assertTrue(client.particles.isEmpty());
        clientTile.mutatorPowderTime = 20;
        CrystalixMutator.m_OFF.func_149734_b(client, X, Y, Z, new Random(3));
        Object[] particle = client.particles.get(0);
        assertEquals("iconcrack_" + Item.func_150891_b(CrystalixMain.crystalixPowder) + "_0", particle[0]);
        assertEquals(Z + 1.02, (Double) particle[3], 1e-6);
        assertTrue(Math.abs((Double) particle[1] - X - 0.5) <= 0.3);

        ItemStack powder = new ItemStack(CrystalixMain.crystalixPowder);
        ItemStack ingot = new ItemStack(CrystalixMain.crystalixIngot);
        // Powder shows the glint in both render passes, the ingot only in pass 0.
        assertTrue(powder.func_77973_b().hasEffect(powder, 0) && powder.func_77973_b().hasEffect(powder, 1));
        assertTrue(ingot.func_77973_b().hasEffect(ingot, 0));
        assertFalse(ingot.func_77973_b().hasEffect(ingot, 1));
    }
}
