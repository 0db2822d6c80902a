// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a world of blocks, metadata and tile entities by
// position. Where nothing was set it holds stone below the ground height and air from there up. It keeps the
// entities and particles spawned in it, and its tick step updates the tile entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.WorldInfo;

public class World implements IBlockAccess {

    public static final int GROUND_HEIGHT = 64;

    public final boolean field_72995_K; // isRemote
    public final WorldProvider field_73011_w = new WorldProvider(); // provider
    public int field_73008_k; // skylightSubtracted
    protected WorldInfo field_72986_A; // worldInfo
    public final List<Entity> field_72996_f = new ArrayList<Entity>(); // loadedEntityList
    /** Each particle spawned: its name, then x, y and z. */
    public final List<Object[]> particles = new ArrayList<Object[]>();

    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();

    /** dimension: 0 the overworld, -1 the nether and 1 the end, which have no sky. */
    public World(String name, int dimension, boolean remote) {
        this.field_72995_K = remote;
        this.field_72986_A = new WorldInfo(name);
        this.field_73011_w.field_76574_g = dimension;
        this.field_73011_w.field_76576_e = dimension == -1 || dimension == 1;
    }

    private static List<Integer> key(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    public WorldInfo func_72912_H() {
        return this.field_72986_A;
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        if (block != null) {
            return block;
        }
        return y >= 0 && y < GROUND_HEIGHT ? Blocks.field_150348_b : Blocks.field_150350_a;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * setBlock with metadata. On a server world a changed block's breakBlock runs first, while its
     * tile is still there. The same block and metadata again change nothing.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) {
            return false;
        }
        if (old != block && !this.field_72995_K) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
        }
        blocks.put(key(x, y, z), block);
        return func_72921_c(x, y, z, meta, flags);
    }

    /** setBlockMetadataWithNotify: a tile there reads it afresh */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        metadata.put(key(x, y, z), meta);
        TileEntity tile = tiles.get(key(x, y, z));
        if (tile != null) {
            tile.func_145836_u();
        }
        return true;
    }

    /** getTileEntity: a BlockContainer's tile is created the first time it is asked for. */
    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        TileEntity tile = tiles.get(key(x, y, z));
        Block block = func_147439_a(x, y, z);
        if (tile == null && block instanceof BlockContainer) {
            tile = ((BlockContainer) block).func_149915_a(this, func_72805_g(x, y, z));
            func_147455_a(x, y, z, tile);
        }
        return tile;
    }

    /** setTileEntity: the tile takes this world and position and is valid again; one it replaces is invalidated. */
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        TileEntity old = tiles.put(key(x, y, z), tile);
        if (old != null && old != tile) {
            old.func_145843_s();
        }
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
    }

    /** removeTileEntity, invalidating it */
    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = tiles.remove(key(x, y, z));
        if (tile != null) {
            tile.func_145843_s();
        }
    }

    /** The tick step: each valid tile entity's update, once, even if a tile swaps its block meanwhile. */
    public void func_72939_s() {
        for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
            if (!tile.func_145837_r()) {
                tile.func_145845_h();
            }
        }
    }

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity entity) {
        return field_72996_f.add(entity);
    }

    /** Tells comparators nearby; the stand-in has none. */
    public void func_147453_f(int x, int y, int z, Block block) {
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Object[] { name, x, y, z });
    }

    /** getSavedLightValue: sky light is 15 where nothing opaque stands at or above the position, else 0. */
    public int func_72972_b(EnumSkyBlock type, int x, int y, int z) {
        if (type != EnumSkyBlock.Sky) {
            return 0;
        }
        for (int above = y; above < 256; above++) {
            if (func_147439_a(x, above, z).func_149662_c()) {
                return 0;
            }
        }
        return 15;
    }

    /**
     * getCelestialAngleRadians by the game's formula: the day's fraction from noon (time 6000),
     * eased along half a cosine, as an angle; noon gives 0 and midnight (18000) π.
     */
    public float func_72929_e(float partialTicks) {
        float day = ((int) (this.field_72986_A.func_76073_f() % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (day < 0.0F) {
            day++;
        }
        if (day > 1.0F) {
            day--;
        }
        float eased = 1.0F - (float) ((Math.cos(day * Math.PI) + 1.0D) / 2.0D);
        return (day + (eased - day) / 3.0F) * (float) Math.PI * 2.0F;
    }
}
