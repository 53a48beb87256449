/* Stand-in for the host game's EntityFallingBlock, not its code. */
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class EntityFallingBlock extends Entity {
	public EntityFallingBlock(World world) {
		super(world);
	}
}
