/* Stand-in for the host game's MobRendererSkeleton, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobSkeleton;

public class MobRendererSkeleton extends EntityRenderer<MobSkeleton> {
	public MobRendererSkeleton(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
