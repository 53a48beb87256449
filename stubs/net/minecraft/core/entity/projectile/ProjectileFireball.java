/* Stand-in for the host game's ProjectileFireball, not its code. */
package net.minecraft.core.entity.projectile;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class ProjectileFireball extends Entity {
	public ProjectileFireball(World world) {
		super(world);
	}
}
