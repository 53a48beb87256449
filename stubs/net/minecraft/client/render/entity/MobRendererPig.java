/* Stand-in for the host game's MobRendererPig, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobPig;

public class MobRendererPig extends EntityRenderer<MobPig> {
	public MobRendererPig(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
