/* Stand-in for the host game's EntityRendererCannonball, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.projectile.ProjectileCannonball;

public class EntityRendererCannonball extends EntityRenderer<ProjectileCannonball> {
}
