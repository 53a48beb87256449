/* Stand-in for the host game's MobRendererWolf, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobWolf;

public class MobRendererWolf extends EntityRenderer<MobWolf> {
	public MobRendererWolf(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
