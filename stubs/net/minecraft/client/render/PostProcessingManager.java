/* Stand-in for the host game's PostProcessingManager, not its code. */
package net.minecraft.client.render;

public class PostProcessingManager {
	public void render(float partialTick) {
	}

	public void tick() {
	}
}
