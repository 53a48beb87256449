/* Stand-in for the host game's MobGiant, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobGiant extends Mob {
	public MobGiant(World world) {
		super(world);
	}
}
