// Stand-in for Forge Mod Loader (the host, not rebuilt): the two sides a mod runs on.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
