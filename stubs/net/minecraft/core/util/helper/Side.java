/* Stand-in for the host game's Side, not its code. */
package net.minecraft.core.util.helper;

public enum Side {
	BOTTOM(Direction.DOWN), TOP(Direction.UP), NORTH(Direction.NORTH), SOUTH(Direction.SOUTH), WEST(Direction.WEST), EAST(Direction.EAST);

	public final Direction direction;

	Side(Direction direction) {
		this.direction = direction;
	}
}
