/* Stand-in for the host game's EntityRendererDefault, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.Entity;

public class EntityRendererDefault extends EntityRenderer<Entity> {
}
