/* Stand-in for the host game's MobRendererSquid, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobSquid;

public class MobRendererSquid extends EntityRenderer<MobSquid> {
	public MobRendererSquid(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
