package com.weltavia.crystalix;

import com.weltavia.crystalix.block.CrystalixMutator;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * The mod loaded once per test JVM through the host's loader, on the client side, with every log
 * line kept; and a mutator placed as the game places it.
 */
final class LoadedMod {

    static final List<String> log = new CopyOnWriteArrayList<String>();

    /** Where the tests place a mutator: on the stone, under open sky. */
    static final int X = 0, Y = World.GROUND_HEIGHT, Z = 0;

    private static boolean loaded;

    static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        AbstractAppender appender = new AbstractAppender("kept", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                log.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        context.updateLoggers();
        Loader.load(CrystalixMain.class.getName(), Side.CLIENT);
        loaded = true;
    }

    /** Places an unlit mutator at X, Y, Z by a player of the given yaw, and gives its tile. */
    static CrystalixMutatorTile place(World world, float yaw, ItemStack stack) {
        EntityPlayer placer = new EntityPlayer(world);
        placer.field_70177_z = yaw;
        world.func_147465_d(X, Y, Z, CrystalixMutator.m_OFF, 0, 3);
        CrystalixMutator.m_OFF.func_149689_a(world, X, Y, Z, placer, stack);
        return (CrystalixMutatorTile) world.func_147438_o(X, Y, Z);
    }

    /** A server world at noon with a mutator facing north (meta 2). */
    static CrystalixMutatorTile placeAtNoon(World world) {
        world.func_72912_H().func_76068_b(6000);
        return place(world, 0, new ItemStack(CrystalixMutator.m_OFF));
    }
}
