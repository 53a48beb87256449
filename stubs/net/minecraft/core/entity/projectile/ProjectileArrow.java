/* Stand-in for the host game's ProjectileArrow, not its code. */
package net.minecraft.core.entity.projectile;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class ProjectileArrow extends Entity {
	public ProjectileArrow(World world) {
		super(world);
	}
}
