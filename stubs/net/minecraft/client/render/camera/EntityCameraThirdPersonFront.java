/* Stand-in for the host game's EntityCameraThirdPersonFront, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraThirdPersonFront extends EntityCamera {
	public EntityCameraThirdPersonFront(Minecraft mc, Mob mob) {
		super(mc, mob);
		this.distance = -4.0;
	}

	/** Looks back at the mob. */
	@Override
	public double getYRot(float partialTick) {
		return super.getYRot(partialTick) + 180.0;
	}
}
