/* Stand-in for the host game's Renderer, not its code. */
package net.minecraft.client.render.renderer;

public class Renderer {
	public void beginRenderWorld(float partialTick) {
	}

	public void endRenderWorld(float partialTick) {
	}

	public void beginRenderParticles(float partialTick) {
	}

	public void endRenderParticles(float partialTick) {
	}
}
