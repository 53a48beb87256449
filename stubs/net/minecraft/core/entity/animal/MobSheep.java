/* Stand-in for the host game's MobSheep, not its code. */
package net.minecraft.core.entity.animal;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobSheep extends Mob {
	public MobSheep(World world) {
		super(world);
		this.livingSound = "mob.sheep";
		this.skinVariants = 16;
	}
}
