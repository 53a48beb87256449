/* Stand-in for the host game's MobRendererDeer, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobDeer;

public class MobRendererDeer extends EntityRenderer<MobDeer> {
	public MobRendererDeer(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
