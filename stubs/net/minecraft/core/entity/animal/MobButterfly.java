/* Stand-in for the host game's MobButterfly, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobButterfly extends Mob {
	public MobButterfly(World world) {
		super(world);
	}
}
