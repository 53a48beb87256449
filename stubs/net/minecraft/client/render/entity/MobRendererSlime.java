/* Stand-in for the host game's MobRendererSlime, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobSlime;

public class MobRendererSlime extends EntityRenderer<MobSlime> {
	public MobRendererSlime(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
