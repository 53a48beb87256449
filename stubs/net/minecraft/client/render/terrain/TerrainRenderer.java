/* Stand-in for the host game's TerrainRenderer, not its code. */
package net.minecraft.client.render.terrain;

public class TerrainRenderer {
	public void renderSolidTerrain(float partialTick) {
	}

	public void renderTranslucentTerrain(float partialTick) {
	}
}
