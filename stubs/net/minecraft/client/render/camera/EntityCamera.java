/* Stand-in for the host game's EntityCamera, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.culling.CameraFrustum;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.world.pos.TilePos;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class EntityCamera implements ICamera {
	protected final Minecraft mc;
	public final Mob mob;
	/** How far behind the eyes the camera sits; negative in front. */
	protected double distance;
	public int ticks;

	public EntityCamera(Minecraft mc, Mob mob) {
		this.mc = mc;
		this.mob = mob;
	}

	private Vector3dc offset(float partialTick) {
		return mob.getViewVector(partialTick).mul(-distance, new Vector3d());
	}

	@Override
	public double getX(float partialTick) {
		return mob.getPosition(partialTick, true).x() + offset(partialTick).x();
	}

	@Override
	public double getY(float partialTick) {
		return mob.getPosition(partialTick, true).y() + offset(partialTick).y();
	}

	@Override
	public double getZ(float partialTick) {
		return mob.getPosition(partialTick, true).z() + offset(partialTick).z();
	}

	@Override
	public double getX() {
		return getX(1.0F);
	}

	@Override
	public double getY() {
		return getY(1.0F);
	}

	@Override
	public double getZ() {
		return getZ(1.0F);
	}

	@Override
	public double getXRot(float partialTick) {
		return mob.xRotO + (mob.xRot - mob.xRotO) * partialTick;
	}

	@Override
	public double getYRot(float partialTick) {
		return mob.yRotO + (mob.yRot - mob.yRotO) * partialTick;
	}

	@Override
	public double getFov() {
		return mc.gameSettings.fov.value;
	}

	@Override
	public CameraFrustum getFrustum() {
		return CameraFrustum.instance;
	}

	@Override
	public TilePos getTilePos() {
		return new TilePos(getX(), getY(), getZ());
	}

	@Override
	public double distanceTo(Entity entity) {
		return Math.sqrt((entity.x - getX()) * (entity.x - getX()) + (entity.y - getY()) * (entity.y - getY()) + (entity.z - getZ()) * (entity.z - getZ()));
	}

	@Override
	public void tick() {
		ticks++;
	}
}
