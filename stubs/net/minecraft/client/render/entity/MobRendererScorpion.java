/* Stand-in for the host game's MobRendererScorpion, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobScorpion;

public class MobRendererScorpion extends EntityRenderer<MobScorpion> {
	public MobRendererScorpion(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
