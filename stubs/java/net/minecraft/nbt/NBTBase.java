// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a named binary tag.
package net.minecraft.nbt;

public abstract class NBTBase {

    /** getId: the tag type, 9 a list, 10 a compound */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
