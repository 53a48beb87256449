/* Stand-in for the host game's EntityCameraSleeping, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.Mob;

public class EntityCameraSleeping extends EntityCamera {
	public final int bedX, bedY, bedZ;

	/**
	 * This stub ignores the position and rotation arguments, which the host game's camera uses.
	 */
	public EntityCameraSleeping(Minecraft mc, Mob mob, int bedX, int bedY, int bedZ, double x, double y, double z, double yRot, double xRot) {
		super(mc, mob);
		this.bedX = bedX;
		this.bedY = bedY;
		this.bedZ = bedZ;
	}
}
