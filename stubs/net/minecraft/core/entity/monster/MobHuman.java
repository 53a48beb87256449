/* Stand-in for the host game's MobHuman, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobHuman extends Mob {
	public MobHuman(World world) {
		super(world);
	}
}
