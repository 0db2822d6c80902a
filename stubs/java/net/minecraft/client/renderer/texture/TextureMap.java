// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): an icon register that looks for each texture on the class
// path, at assets/domain/<basePath>/name.png, and warns when it is absent. It stitches nothing.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureMap implements IIconRegister {

    private static final Logger logger = LogManager.getLogger();

    private final String basePath;
    /** Paths warned about as missing. */
    public final List<String> missing = new ArrayList<String>();

    /** basePath: "textures/blocks" or "textures/items" */
    public TextureMap(int textureType, String basePath) {
        this.basePath = basePath;
    }

    @Override
    public IIcon func_94245_a(final String name) {
        ResourceLocation location = new ResourceLocation(name);
        // Textures of the domain minecraft are the game's own.
        String path = "assets/" + location.func_110624_b() + "/" + basePath + "/" + location.func_110623_a() + ".png";
        if (!"minecraft".equals(location.func_110624_b()) && TextureMap.class.getClassLoader().getResource(path) == null) {
            logger.warn("Using missing texture, unable to load " + path);
            missing.add(path);
        }
        return () -> name;
    }
}
