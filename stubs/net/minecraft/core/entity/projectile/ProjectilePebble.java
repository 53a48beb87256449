/* Stand-in for the host game's ProjectilePebble, not its code. */
package net.minecraft.core.entity.projectile;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class ProjectilePebble extends Entity {
	public ProjectilePebble(World world) {
		super(world);
	}
}
