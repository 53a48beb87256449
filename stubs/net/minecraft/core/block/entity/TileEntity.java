/* Stand-in for the host game's TileEntity, not its code. */
package net.minecraft.core.block.entity;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.motion.CarriedBlock;
import net.minecraft.core.block.motion.HeldObject;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

public class TileEntity {
	public World worldObj;
	public int x;
	public int y;
	public int z;
	/** Whether a sneaking player with an empty hand may pick this up. */
	public boolean carriable;

	public boolean canBeCarried(World world, Player player) {
		return carriable;
	}

	/** Takes the block and this tile entity out of the world into the player's hands. */
	public HeldObject pickup(World world, Player player) {
		TilePos pos = new TilePos(x, y, z);
		CarriedBlock carried = new CarriedBlock(world.getBlockType(pos).id(), world.getBlockData(pos), this);
		world.removeTileEntity(pos);
		world.setBlockTypeNotify(pos, Blocks.AIR);
		return carried;
	}
}
