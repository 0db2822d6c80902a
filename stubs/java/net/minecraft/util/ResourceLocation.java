// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): "domain:path", the domain minecraft when none is given.
package net.minecraft.util;

public class ResourceLocation {

    private final String field_110626_a; // resourceDomain
    private final String field_110625_b; // resourcePath

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        this.field_110626_a = colon < 0 ? "minecraft" : location.substring(0, colon);
        this.field_110625_b = location.substring(colon + 1);
    }

    public String func_110623_a() {
        return this.field_110625_b;
    }

    public String func_110624_b() {
        return this.field_110626_a;
    }

    @Override
    public String toString() {
        return this.field_110626_a + ":" + this.field_110625_b;
    }
}
