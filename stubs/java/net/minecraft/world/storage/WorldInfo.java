// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a world's name and time of day.
package net.minecraft.world.storage;

public class WorldInfo {

    private final String field_76106_k; // levelName
    private long field_82575_g; // worldTime

    public WorldInfo(String name) {
        this.field_76106_k = name;
    }

    public String func_76065_j() {
        return this.field_76106_k;
    }

    public long func_76073_f() {
        return this.field_82575_g;
    }

    public void func_76068_b(long time) {
        this.field_82575_g = time;
    }
}
