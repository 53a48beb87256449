/* Stand-in for the host game's MobRendererChicken, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobChicken;

public class MobRendererChicken extends EntityRenderer<MobChicken> {
	public MobRendererChicken(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
