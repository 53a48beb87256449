/* Stand-in for the host game's EntityRendererFallingBlock, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.EntityFallingBlock;

public class EntityRendererFallingBlock extends EntityRenderer<EntityFallingBlock> {
}
