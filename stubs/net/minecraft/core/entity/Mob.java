/* Stand-in for the host game's Mob, not its code. */
package net.minecraft.core.entity;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import org.joml.Vector2d;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.primitives.Intersectiond;

public class Mob extends Entity {
	public float yBodyRot, yBodyRotO;
	public int health = 20;
	public int deathTime;
	public int hurtTime;
	public int maxHurtTime = 10;
	public float attackedAtYaw;
	public String nickname = "";
	public float walkAnimSpeed, walkAnimSpeedO, walkAnimPos;
	public float swingProgress, swingProgressO;
	public boolean sleeping;
	public int skinVariant;
	protected int skinVariants = 1;
	protected String livingSound;

	public Mob(World world) {
		super(world);
	}

	@Override
	public boolean isSelectable() {
		return isAlive();
	}

	@Override
	public boolean hurt(Entity attacker, int damage) {
		// Unlike the game, which ignores hits while the mob is still recovering from the last one
		// or already dead, this stub always subtracts the damage and returns true.
		health -= damage;
		hurtTime = maxHurtTime;
		return true;
	}

	public int getHealth() {
		return health;
	}

	public boolean isAlive() {
		return !removed && health > 0;
	}

	public boolean isPlayerSleeping() {
		return sleeping;
	}

	public float getSwingProgress(float partialTick) {
		return swingProgressO + (swingProgress - swingProgressO) * partialTick;
	}

	public String getLivingSound() {
		return livingSound;
	}

	/** Moves to the next skin variant; false when the mob has only one. */
	public boolean cycleVariant() {
		if (skinVariants < 2) return false;
		skinVariant = (skinVariant + 1) % skinVariants;
		return true;
	}

	public void setSkinVariant(int variant) {
		this.skinVariant = variant;
	}

	/**
	 * Walks the look ray from the eyes until a block that is not air (or, unless stopOnLiquid, not
	 * a liquid) and answers that tile, the side entered and the entry point; null within reach.
	 */
	public HitResult rayCast(double reach, float partialTick, boolean stopOnLiquid, boolean ignoreUncollidable, boolean returnLast) {
		Vector3dc eye = getPosition(partialTick, true);
		Vector3dc look = getViewVector(partialTick);
		TilePos last = new TilePos(eye.x(), eye.y(), eye.z());
		Vector3d prev = new Vector3d(eye);
		for (double t = 0.0; t <= reach; t += 0.01) {
			Vector3d p = eye.fma(t, look, new Vector3d());
			TilePos tile = new TilePos(p.x, p.y, p.z);
			if (!tile.equals(last)) {
				Material m = world.getBlockMaterial(tile);
				boolean liquid = m == Materials.WATER || m == Materials.LAVA;
				// Every non-air tile counts as a full cube here, unlike the game's ray cast, which
				// tests each block's own bounds.
				if (world.getBlockType(tile) != Blocks.AIR && (!liquid || stopOnLiquid)) {
					Side side = tile.y != last.y ? (tile.y < last.y ? Side.TOP : Side.BOTTOM)
							: tile.x != last.x ? (tile.x < last.x ? Side.EAST : Side.WEST)
							: (tile.z < last.z ? Side.SOUTH : Side.NORTH);
					Vector2d hit = new Vector2d();
					Intersectiond.intersectLineSegmentAab(prev.x, prev.y, prev.z, p.x, p.y, p.z, tile.x, tile.y, tile.z, tile.x + 1, tile.y + 1, tile.z + 1, hit);
					return new HitResult.Tile(tile, side, prev.lerp(p, MathHelper.clamp(hit.x, 0.0, 1.0), new Vector3d()));
				}
				last = tile;
			}
			prev.set(p);
		}
		return null;
	}
}
