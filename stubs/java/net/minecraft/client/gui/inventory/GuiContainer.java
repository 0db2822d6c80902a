// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a container's screen and the game's draw step.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {

    protected int field_146999_f = 176; // xSize
    protected int field_147000_g = 166; // ySize
    public Container field_147002_h; // inventorySlots

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** Draws the background layer, then the foreground layer. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        this.func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }
}
