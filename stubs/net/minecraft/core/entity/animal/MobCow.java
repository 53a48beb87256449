/* Stand-in for the host game's MobCow, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobCow extends Mob {
	public MobCow(World world) {
		super(world);
		this.livingSound = "mob.cow";
	}
}
