// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the game's own items in use, registered under the game's ids.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    /** dye: 16 colours by damage */
    public static final Item field_151100_aR = register(351, "dye", new Item().func_77655_b("dyePowder"));
    public static final Item field_151042_j = register(265, "iron_ingot", new Item().func_77655_b("ingotIron"));

    private static Item register(int id, String name, Item item) {
        Item.field_150901_e.func_148756_a(id, "minecraft:" + name, item);
        return item;
    }
}
