/* Stand-in for the host game's IChunkProvider, not its code. */
package net.minecraft.core.world.chunk.provider;

public interface IChunkProvider {
	void setCurrentChunkOver(int chunkX, int chunkZ);
}
