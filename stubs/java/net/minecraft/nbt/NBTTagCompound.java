// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a compound tag. It keeps its values in memory: bytes,
// shorts, ints and strings as Java values (types 1, 2, 3 and 8), lists and compounds as tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    private final Map<String, Object> field_74784_a = new HashMap<String, Object>(); // tagMap

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : field_74784_a.entrySet()) {
            Object value = entry.getValue();
            copy.field_74784_a.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    public void func_74774_a(String key, byte value) {
        field_74784_a.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        field_74784_a.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        field_74784_a.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value) {
        field_74784_a.put(key, value);
    }

    private Number number(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public String func_74779_i(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** getCompoundTag: a new empty one when absent */
    public NBTTagCompound func_74775_l(String key) {
        Object value = field_74784_a.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** getTagList of the given element type: an empty one when absent or of another type */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = field_74784_a.get(key);
        // A stored empty list comes back only when type 0 is asked, otherwise a new one; Minecraft
        // returns the stored empty list for any type.
        if (value instanceof NBTTagList && ((NBTTagList) value).func_150303_d() == type) {
            return (NBTTagList) value;
        }
        return new NBTTagList();
    }

    /** hasKey with the tag type */
    public boolean func_150297_b(String key, int type) {
        Object value = field_74784_a.get(key);
        // Type 99 matches nothing here, while Minecraft takes it as any numeric tag.
        return value != null && typeOf(value) == type;
    }

    private static int typeOf(Object value) {
        if (value instanceof NBTBase) {
            return ((NBTBase) value).func_74732_a();
        }
        return value instanceof Byte ? 1 : value instanceof Short ? 2 : value instanceof Integer ? 3 : 8;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && field_74784_a.equals(((NBTTagCompound) other).field_74784_a);
    }

    @Override
    public int hashCode() {
        return field_74784_a.hashCode();
    }
}
