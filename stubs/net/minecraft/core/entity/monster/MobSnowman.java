/* Stand-in for the host game's MobSnowman, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobSnowman extends Mob {
	public MobSnowman(World world) {
		super(world);
	}
}
