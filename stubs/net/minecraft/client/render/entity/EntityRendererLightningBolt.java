/* Stand-in for the host game's EntityRendererLightningBolt, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.EntityLightning;

public class EntityRendererLightningBolt extends EntityRenderer<EntityLightning> {
}
