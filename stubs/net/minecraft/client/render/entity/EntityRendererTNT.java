/* Stand-in for the host game's EntityRendererTNT, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.EntityPrimedTNT;

public class EntityRendererTNT extends EntityRenderer<EntityPrimedTNT> {
}
