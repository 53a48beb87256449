/* Stand-in for the host game's EntityRendererFishingBobber, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.EntityFishingBobber;

public class EntityRendererFishingBobber extends EntityRenderer<EntityFishingBobber> {
}
