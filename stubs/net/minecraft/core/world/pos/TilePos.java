/* Stand-in for the host game's TilePos, not its code. */
package net.minecraft.core.world.pos;

import net.minecraft.core.util.helper.Direction;

public class TilePos implements TilePosc {
	public int x;
	public int y;
	public int z;

	public TilePos() {
	}

	public TilePos(int x, int y, int z) {
		set(x, y, z);
	}

	public TilePos(double x, double y, double z) {
		set((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public TilePos(TilePosc pos) {
		set(pos.x(), pos.y(), pos.z());
	}

	public TilePos set(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	@Override
	public int x() {
		return x;
	}

	@Override
	public int y() {
		return y;
	}

	@Override
	public int z() {
		return z;
	}

	@Override
	public TilePos add(Direction direction, TilePos dest) {
		return dest.set(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TilePosc p && p.x() == x && p.y() == y && p.z() == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
