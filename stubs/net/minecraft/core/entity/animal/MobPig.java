/* Stand-in for the host game's MobPig, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobPig extends Mob {
	public MobPig(World world) {
		super(world);
		this.livingSound = "mob.pig";
	}
}
