/* Stand-in for the host game's ParticleSmoke, not its code. */
package net.minecraft.client.render.particle;

import net.minecraft.core.world.World;

public class ParticleSmoke {
	public final double x, y, z;

	public ParticleSmoke(World world, double x, double y, double z, double xd, double yd, double zd, float scale, int age) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
