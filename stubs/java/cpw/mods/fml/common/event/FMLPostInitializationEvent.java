// Stand-in for Forge Mod Loader (the host, not rebuilt): the post-init event, fired once every mod is registered.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
