/* Stand-in for the host game's TilePosc, not its code. */
package net.minecraft.core.world.pos;

import net.minecraft.core.util.helper.Direction;

public interface TilePosc {
	int x();

	int y();

	int z();

	/** Writes the neighbour in the direction into dest and returns it. */
	TilePos add(Direction direction, TilePos dest);
}
