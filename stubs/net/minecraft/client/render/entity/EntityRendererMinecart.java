/* Stand-in for the host game's EntityRendererMinecart, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.vehicle.EntityMinecart;

public class EntityRendererMinecart extends EntityRenderer<EntityMinecart> {
}
