/* Stand-in for the host game's MobRendererZombie, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobZombie;

public class MobRendererZombie extends EntityRenderer<MobZombie> {
	public MobRendererZombie(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
