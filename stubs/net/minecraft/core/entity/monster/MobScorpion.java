/* Stand-in for the host game's MobScorpion, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobScorpion extends Mob {
	public MobScorpion(World world) {
		super(world);
	}
}
