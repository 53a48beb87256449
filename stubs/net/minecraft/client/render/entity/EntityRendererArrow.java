/* Stand-in for the host game's EntityRendererArrow, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.projectile.ProjectileArrow;

public class EntityRendererArrow extends EntityRenderer<ProjectileArrow> {
}
