/* Stand-in for the host game's MobSlime, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobSlime extends Mob {
	public MobSlime(World world) {
		super(world);
	}
}
