/* Stand-in for the host game's MobRendererSnowman, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobSnowman;

public class MobRendererSnowman extends EntityRenderer<MobSnowman> {
	public MobRendererSnowman(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
