/* Stand-in for the host game's MobRendererQuadruped, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.Mob;

public class MobRendererQuadruped<T extends Mob> extends EntityRenderer<T> {
	public MobRendererQuadruped(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
