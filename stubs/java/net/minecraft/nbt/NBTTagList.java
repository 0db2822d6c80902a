// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> field_74747_a = new ArrayList<NBTBase>(); // tagList

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : field_74747_a) {
            copy.func_74742_a(tag.func_74737_b());
        }
        return copy;
    }

    public void func_74742_a(NBTBase tag) {
        // Accepts mixed types; Minecraft refuses a mismatched tag.
        field_74747_a.add(tag);
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    /** getCompoundTagAt */
    public NBTTagCompound func_150305_b(int index) {
        // Throws where Minecraft returns an empty compound on bad index or type.
        return (NBTTagCompound) field_74747_a.get(index);
    }

    /** getTagType: that of its elements, 0 while empty */
    public int func_150303_d() {
        return field_74747_a.isEmpty() ? 0 : field_74747_a.get(0).func_74732_a();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && field_74747_a.equals(((NBTTagList) other).field_74747_a);
    }

    @Override
    public int hashCode() {
        return field_74747_a.hashCode();
    }
}
