/* Stand-in for the host game's EntityRendererBoat, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.vehicle.EntityBoat;

public class EntityRendererBoat extends EntityRenderer<EntityBoat> {
}
