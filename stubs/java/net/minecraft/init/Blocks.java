// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the game's own blocks in use, registered under the game's ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {

    public static final Block field_150350_a = register(0, "air", new Block(Material.field_151579_a) {
        @Override
        public boolean func_149662_c() {
            return false;
        }
    }.func_149663_c("air"));
    /**
     * The game's stone also sets hardness 1.5 and resistance 10; this stub leaves both at zero.
     */
    public static final Block field_150348_b = register(1, "stone",
        new Block(Material.field_151576_e).func_149663_c("stone").func_149658_d("stone"));
    public static final Block field_150453_bW = register(151, "daylight_detector",
        new Block(Material.field_151576_e).func_149663_c("daylightDetector").func_149658_d("daylight_detector_top"));

    private static Block register(int id, String name, Block block) {
        Block.field_149771_c.func_148756_a(id, "minecraft:" + name, block);
        if (id != 0) {
            Item.field_150901_e.func_148756_a(id, "minecraft:" + name, new ItemBlock(block));
        }
        return block;
    }
}
