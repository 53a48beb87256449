/* Stand-in for the host game's ChunkProviderStatic, not its code. */
package net.minecraft.core.world.chunk.provider;

public class ChunkProviderStatic implements IChunkProvider {
	/** The chunk the camera is over, as last reported. */
	public int currentChunkX;
	public int currentChunkZ;

	@Override
	public void setCurrentChunkOver(int chunkX, int chunkZ) {
		this.currentChunkX = chunkX;
		this.currentChunkZ = chunkZ;
	}
}
