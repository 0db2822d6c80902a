// Stand-in for Minecraft 1.7.10's client (the host, not rebuilt): its display size, textures and current screen.
package net.minecraft.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {

    private static final Minecraft field_71432_P = new Minecraft(); // theMinecraft

    public int field_71443_c = 854; // displayWidth
    public int field_71440_d = 480; // displayHeight
    public GuiScreen field_71462_r; // currentScreen
    private final TextureManager field_71446_o = new TextureManager(); // renderEngine

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public TextureManager func_110434_K() {
        return this.field_71446_o;
    }

    /** displayGuiScreen: the screen takes the display's size */
    public void func_147108_a(GuiScreen screen) {
        this.field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, this.field_71443_c, this.field_71440_d);
        }
    }
}
