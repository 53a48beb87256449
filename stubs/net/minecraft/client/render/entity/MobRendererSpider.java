/* Stand-in for the host game's MobRendererSpider, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobSpider;

public class MobRendererSpider extends EntityRenderer<MobSpider> {
	public MobRendererSpider(float shadowSize) {
		this.shadowSize = shadowSize;
	}
}
