/* Stand-in for the host game's MobZombie, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobZombie extends Mob {
	public MobZombie(World world) {
		super(world);
	}
}
