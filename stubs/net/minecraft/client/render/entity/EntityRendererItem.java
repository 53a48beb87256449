/* Stand-in for the host game's EntityRendererItem, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.EntityItem;

public class EntityRendererItem extends EntityRenderer<EntityItem> {
}
