/* Stand-in for the host game's EntityLightning, not its code. */
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class EntityLightning extends Entity {
	public EntityLightning(World world) {
		super(world);
	}
}
