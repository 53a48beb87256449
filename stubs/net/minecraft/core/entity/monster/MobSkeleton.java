/* Stand-in for the host game's MobSkeleton, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobSkeleton extends Mob {
	public MobSkeleton(World world) {
		super(world);
	}
}
