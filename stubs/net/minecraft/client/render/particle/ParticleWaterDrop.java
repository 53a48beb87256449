/* Stand-in for the host game's ParticleWaterDrop, not its code. */
package net.minecraft.client.render.particle;

import net.minecraft.core.world.World;

public class ParticleWaterDrop {
	public final double x, y, z;

	public ParticleWaterDrop(World world, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
