/* Stand-in for the host game's MobZombieArmored, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobZombieArmored extends Mob {
	public MobZombieArmored(World world) {
		super(world);
	}
}
