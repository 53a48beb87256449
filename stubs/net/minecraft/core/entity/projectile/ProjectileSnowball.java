/* Stand-in for the host game's ProjectileSnowball, not its code. */
package net.minecraft.core.entity.projectile;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class ProjectileSnowball extends Entity {
	public ProjectileSnowball(World world) {
		super(world);
	}
}
