/* Stand-in for the host game's MobFireflyCluster, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobFireflyCluster extends Mob {
	public MobFireflyCluster(World world) {
		super(world);
	}
}
