/* Stand-in for the host game's EntityRendererPainting, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.EntityPainting;

public class EntityRendererPainting extends EntityRenderer<EntityPainting> {
}
