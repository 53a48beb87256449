/* Stand-in for the host game's MobWolf, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobWolf extends Mob {
	public MobWolf(World world) {
		super(world);
		this.livingSound = "mob.wolf";
	}
}
