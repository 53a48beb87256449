/* Stand-in for the host game's MobCreeper, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobCreeper extends Mob {
	public MobCreeper(World world) {
		super(world);
	}
}
