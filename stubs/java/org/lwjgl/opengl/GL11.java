// Stand-in for LWJGL 2's GL11 (the renderer, not rebuilt): real LWJGL needs native libraries and an OpenGL
// context that these machines lack, so the colour set here goes nowhere.
package org.lwjgl.opengl;

public class GL11 {

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }
}
