// Stand-in for Minecraft 1.7.10's GUI drawing (the host's renderer, not rebuilt): keeps each textured rectangle.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class Gui {

    /** Each rectangle drawn: "texture x y u v width height". */
    public final List<String> drawn = new ArrayList<String>();

    /** drawTexturedModalRect, from the bound texture */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        drawn.add(Minecraft.func_71410_x().func_110434_K().bound + " " + x + " " + y + " " + u + " " + v + " "
                + width + " " + height);
    }
}
