// Stand-in for Forge Mod Loader's mod loading (the host, not rebuilt): creates a mod from its annotations,
// fires its pre-init and post-init events, and, run as a program, prints what the mod registered.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.OreDictionary;

public class Loader {

    /** The mod being loaded: GameRegistry names its entries "modid:name". */
    private static String activeModId = "minecraft";

    public static String activeModId() {
        return activeModId;
    }

    /**
     * Creates the mod, puts it into its @Mod.Instance field and the side's proxy into its
     * @SidedProxy field, then calls its event handlers with pre-init and then post-init.
     */
    public static Object load(String modClassName, Side side) throws Exception {
        Class<?> modClass = Class.forName(modClassName);
        activeModId = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(mod, mod);
            } else if (proxy != null) {
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(mod, Class.forName(proxyClass).newInstance());
            }
        }
        fire(mod, new FMLPreInitializationEvent(activeModId));
        fire(mod, new FMLPostInitializationEvent());
        return mod;
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** Arguments: the mod class, then the side, client or server (client when none is given). */
    public static void main(String[] args) throws Exception {
        Side side = args.length > 1 ? Side.valueOf(args[1].toUpperCase()) : Side.CLIENT;
        Object mod = load(args[0], side);
        String prefix = activeModId + ":";
        System.out.println("Loaded " + activeModId + " on the " + side + " side");
        for (Object name : Block.field_149771_c.func_148742_b()) {
            if (name.toString().startsWith(prefix)) {
                System.out.println("block " + name);
            }
        }
        for (Object name : Item.field_150901_e.func_148742_b()) {
            if (name.toString().startsWith(prefix)) {
                System.out.println("item " + name + " id " + Item.func_150891_b((Item) Item.field_150901_e.func_82594_a(name.toString())));
            }
        }
        System.out.println("tile entities " + TileEntity.field_145855_i);
        for (String ore : OreDictionary.getOreNames()) {
            System.out.println("ore " + ore + " " + OreDictionary.getOres(ore));
        }
        for (IWorldGenerator generator : GameRegistry.worldGenerators) {
            System.out.println("world generator " + generator.getClass().getName() + " weight "
                    + GameRegistry.worldGeneratorIndex.get(generator));
        }
        System.out.println("gui handler " + NetworkRegistry.INSTANCE.getGuiHandler(mod).getClass().getName());
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
            System.out.println("recipe " + recipe.getClass().getSimpleName() + " gives " + recipe.func_77571_b());
        }
    }
}
