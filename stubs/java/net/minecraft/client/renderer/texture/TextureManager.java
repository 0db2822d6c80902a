// Stand-in for Minecraft 1.7.10's renderer (the host, not rebuilt): binds a texture read from the class path.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    /** The texture bound last. */
    public ResourceLocation bound;

    /** bindTexture: reads assets/domain/path; a missing one is an error. */
    public void func_110577_a(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (TextureManager.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + path);
        }
        this.bound = location;
    }
}
