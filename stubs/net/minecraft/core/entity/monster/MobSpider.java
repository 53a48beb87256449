/* Stand-in for the host game's MobSpider, not its code. */
package net.minecraft.core.entity.monster;

import net.minecraft.core.world.World;
import net.minecraft.core.entity.Mob;

public class MobSpider extends Mob {
	public MobSpider(World world) {
		super(world);
	}
}
