/* Stand-in for the host game's EntityCameraIsometric, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraIsometric extends EntityCamera {
	public EntityCameraIsometric(Minecraft mc, Mob mob) {
		super(mc, mob);
		this.distance = 32.0;
	}
}
