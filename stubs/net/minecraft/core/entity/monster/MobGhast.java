/* Stand-in for the host game's MobGhast, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobGhast extends Mob {
	public MobGhast(World world) {
		super(world);
	}
}
