/* Stand-in for the host game's HeldObject, not its code. */
package net.minecraft.core.block.motion;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public interface HeldObject {
	/** Puts the object down next to the clicked tile; false leaves it held. */
	boolean tryPlace(World world, Player player, int x, int y, int z, Side side, double xPlaced, double yPlaced);
}
