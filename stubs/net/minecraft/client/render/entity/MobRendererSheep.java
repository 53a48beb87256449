/* Stand-in for the host game's MobRendererSheep, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobSheep;

public class MobRendererSheep extends EntityRenderer<MobSheep> {
	public MobRendererSheep(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
