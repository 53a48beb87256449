/* Stand-in for the host game's ProjectileCannonball, not its code. */
package net.minecraft.core.entity.projectile;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class ProjectileCannonball extends Entity {
	public ProjectileCannonball(World world) {
		super(world);
	}
}
