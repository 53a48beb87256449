/* Stand-in for the host game's EntityMinecart, not its code. */
package net.minecraft.core.entity.vehicle;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Entity;

public class EntityMinecart extends Entity {
	public EntityMinecart(World world) {
		super(world);
	}
}
