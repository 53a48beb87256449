/* Stand-in for the host game's EntityRendererSprite, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.item.Item;

public class EntityRendererSprite<T extends Entity> extends EntityRenderer<T> {
	public final Item item;
	public float scale = 1.0F;
	public boolean fullBright;

	public EntityRendererSprite(Item item) {
		this.item = item;
	}

	public EntityRendererSprite<T> setScale(float scale) {
		this.scale = scale;
		return this;
	}

	public EntityRendererSprite<T> setFullBright() {
		this.fullBright = true;
		return this;
	}
}
