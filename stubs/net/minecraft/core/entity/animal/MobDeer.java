/* Stand-in for the host game's MobDeer, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobDeer extends Mob {
	public MobDeer(World world) {
		super(world);
	}
}
