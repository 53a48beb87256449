/* Stand-in for the host game's MobSquid, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobSquid extends Mob {
	public MobSquid(World world) {
		super(world);
	}
}
