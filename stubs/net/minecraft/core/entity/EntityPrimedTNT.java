/* Stand-in for the host game's EntityPrimedTNT, not its code. */
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class EntityPrimedTNT extends Entity {
	public EntityPrimedTNT(World world) {
		super(world);
	}
}
