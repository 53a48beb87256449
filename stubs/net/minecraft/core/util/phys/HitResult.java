/* Stand-in for the host game's HitResult, not its code. */
package net.minecraft.core.util.phys;

import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.pos.TilePos;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class HitResult {
	public Vector3dc location;

	/** The entity under the crosshair. */
	public static class Entity extends HitResult {
		public final net.minecraft.core.entity.Entity entity;

		public Entity(net.minecraft.core.entity.Entity entity) {
			this.entity = entity;
			this.location = new Vector3d(entity.x, entity.y, entity.z);
		}
	}

	/** The block under the crosshair and the side the ray entered. */
	public static class Tile extends HitResult {
		public final TilePos pos;
		public final Side side;

		public Tile(TilePos pos, Side side, Vector3dc location) {
			this.pos = pos;
			this.side = side;
			this.location = location;
		}
	}
}
