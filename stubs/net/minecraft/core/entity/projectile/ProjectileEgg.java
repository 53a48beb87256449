/* Stand-in for the host game's ProjectileEgg, not its code. */
package net.minecraft.core.entity.projectile;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class ProjectileEgg extends Entity {
	public ProjectileEgg(World world) {
		super(world);
	}
}
