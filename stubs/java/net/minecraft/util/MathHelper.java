// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): the maths helper in use.
package net.minecraft.util;

public class MathHelper {

    /** cos, as a float */
    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }
}
