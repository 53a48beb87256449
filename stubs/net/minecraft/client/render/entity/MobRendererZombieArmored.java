/* Stand-in for the host game's MobRendererZombieArmored, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobZombieArmored;

public class MobRendererZombieArmored extends EntityRenderer<MobZombieArmored> {
	public MobRendererZombieArmored(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
