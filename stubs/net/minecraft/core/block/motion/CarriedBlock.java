/* Stand-in for the host game's CarriedBlock, not its code. */
package net.minecraft.core.block.motion;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

public class CarriedBlock implements HeldObject {
	public int blockId;
	public int metadata;
	public TileEntity entity;

	public CarriedBlock(int blockId, int metadata, TileEntity entity) {
		this.blockId = blockId;
		this.metadata = metadata;
		this.entity = entity;
	}

	public Block<?> block() {
		return Blocks.getBlock(blockId);
	}

	@Override
	public boolean tryPlace(World world, Player player, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		TilePos pos = new TilePos(x, y, z).add(side.direction, new TilePos());
		if (world.getBlockType(pos) != Blocks.AIR) return false;
		world.setBlockTypeData(pos, block(), metadata);
		if (entity != null) world.setTileEntity(pos, entity);
		return true;
	}
}
