/* Stand-in for the host game's MobChicken, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobChicken extends Mob {
	public MobChicken(World world) {
		super(world);
		this.livingSound = "mob.chicken";
	}
}
