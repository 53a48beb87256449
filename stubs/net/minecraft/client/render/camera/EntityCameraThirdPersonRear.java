/* Stand-in for the host game's EntityCameraThirdPersonRear, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraThirdPersonRear extends EntityCamera {
	public EntityCameraThirdPersonRear(Minecraft mc, Mob mob) {
		super(mc, mob);
		this.distance = 4.0;
	}
}
