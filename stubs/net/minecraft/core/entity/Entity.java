/* Stand-in for the host game's Entity, not its code. */
package net.minecraft.core.entity;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.primitives.AABBd;

public class Entity {
	public World world;
	public double x, y, z;
	public double xo, yo, zo;
	public double xd, yd, zd;
	public double xdO, ydO, zdO;
	public float xRot, xRotO, yRot, yRotO;
	public AABBd bb = new AABBd();
	public float bbWidth = 0.6F;
	public float bbHeight = 1.8F;
	public float heightOffset;
	public float entityBrightness;
	public Entity vehicle;
	public boolean noPhysics;
	public boolean removed;
	public int tickCount;
	public int airSupply = 300;
	public int remainingFireTicks;

	public Entity(World world) {
		this.world = world;
		setPos(0, 0, 0);
	}

	/** Moves the entity (and its last-tick position) and its box, whose bottom is heightOffset below y. */
	public void setPos(double x, double y, double z) {
		this.x = this.xo = x;
		this.y = this.yo = y;
		this.z = this.zo = z;
		float w = bbWidth / 2.0F;
		bb.setMin(x - w, y - heightOffset, z - w).setMax(x + w, y - heightOffset + bbHeight, z + w);
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean isSelectable() {
		return false;
	}

	public float getPickRadius() {
		return 0.1F;
	}

	public boolean interact(Player player) {
		return false;
	}

	public boolean hurt(Entity attacker, int damage) {
		return false;
	}

	private TilePos eyeTile(float partialTick) {
		Vector3dc eye = getPosition(partialTick, true);
		return new TilePos(eye.x(), eye.y(), eye.z());
	}

	public float getBrightness(float partialTick) {
		return world.getLightBrightness(eyeTile(partialTick));
	}

	public int getLightmap(float partialTick) {
		return world.getLightmapCoord(eyeTile(partialTick), 0);
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	/** Whether a full cube holds any of eight points around the eyes: x and z 0.45 of the width, y 0.1 of the height off. */
	public boolean isInWall() {
		Vector3dc eye = getPosition(1.0F, true);
		for (int i = 0; i < 8; i++) {
			if (world.isBlockNormalCube(new TilePos(eye.x() + ((i & 1) - 0.5) * bbWidth * 0.9, eye.y() + ((i >> 1 & 1) - 0.5) * bbHeight * 0.2, eye.z() + ((i >> 2 & 1) - 0.5) * bbWidth * 0.9))) return true;
		}
		return false;
	}

	public boolean isUnderLiquid(Material material) {
		return world.getBlockMaterial(eyeTile(1.0F)) == material;
	}

	/** Position at partialTick, or of the eyes: 90% of the box height above its bottom. */
	public Vector3dc getPosition(float partialTick, boolean eyes) {
		return new Vector3d(xo + (x - xo) * partialTick, yo + (y - yo) * partialTick + (eyes ? bbHeight * 0.9F - heightOffset : 0.0F), zo + (z - zo) * partialTick);
	}

	/** Unit vector of the look direction from pitch and yaw in degrees. */
	public Vector3dc getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRotO + (xRot - xRotO) * partialTick);
		double yaw = Math.toRadians(yRotO + (yRot - yRotO) * partialTick);
		return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
