/* Stand-in for the host game's EntityFishingBobber, not its code. */
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class EntityFishingBobber extends Entity {
	public EntityFishingBobber(World world) {
		super(world);
	}
}
