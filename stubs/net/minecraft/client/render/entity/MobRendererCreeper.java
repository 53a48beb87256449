/* Stand-in for the host game's MobRendererCreeper, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobCreeper;

public class MobRendererCreeper extends EntityRenderer<MobCreeper> {
	public MobRendererCreeper(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
