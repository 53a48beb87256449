/* Stand-in for the host game's MobRendererGhast, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobGhast;

public class MobRendererGhast extends EntityRenderer<MobGhast> {
	public MobRendererGhast(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
