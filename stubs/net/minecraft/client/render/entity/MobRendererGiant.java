/* Stand-in for the host game's MobRendererGiant, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobGiant;

public class MobRendererGiant extends EntityRenderer<MobGiant> {
	public MobRendererGiant(float shadowSize, float scale) {
		this.shadowSize = shadowSize;
	}
}
