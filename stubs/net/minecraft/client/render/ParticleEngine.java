/* Stand-in for the host game's ParticleEngine, not its code. */
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.core.util.helper.Side;

public class ParticleEngine {
	/** Every particle added, in order. */
	public final List<Object> particles = new ArrayList<>();

	public record Crack(int x, int y, int z, Side side) {
	}

	public void crack(int x, int y, int z, Side side) {
		particles.add(new Crack(x, y, z, side));
	}

	public void add(Object particle) {
		particles.add(particle);
	}

	public void renderLitParticles(ICamera camera, float partialTick) {
	}

	public void renderParticles(ICamera camera, float partialTick) {
	}
}
