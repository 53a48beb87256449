/* Stand-in for the host game's ICamera, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.client.render.culling.CameraFrustum;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.pos.TilePos;

public interface ICamera {
	double distanceTo(Entity entity);

	double getFov();

	CameraFrustum getFrustum();

	TilePos getTilePos();

	double getX();

	double getY();

	double getZ();

	double getX(float partialTick);

	double getY(float partialTick);

	double getZ(float partialTick);

	double getXRot(float partialTick);

	double getYRot(float partialTick);

	void tick();
}
