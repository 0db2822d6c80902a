// Stand-in for Minecraft 1.7.10 (the host, not rebuilt): a chunk provider; nothing here asks it anything.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
