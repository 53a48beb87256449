/* Stand-in for the host game's EntityBoat, not its code. */
package net.minecraft.core.entity.vehicle;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class EntityBoat extends Entity {
	public EntityBoat(World world) {
		super(world);
	}
}
