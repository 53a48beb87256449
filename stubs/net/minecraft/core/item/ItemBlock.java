/* Stand-in for the host game's ItemBlock, not its code. */
package net.minecraft.core.item;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

public class ItemBlock extends Item {
	public final Block<?> block;

	public ItemBlock(String key, int id, Block<?> block) {
		super(key, id);
		this.block = block;
	}

	/** Puts the block on the clicked side when that tile is free, and uses one from the stack. */
	@Override
	public boolean useItemOnBlock(ItemStack stack, Player player, World world, TilePosc pos, Side side, double xPlaced, double yPlaced) {
		TilePos target = new TilePos(pos).add(side.direction, new TilePos());
		if (stack.stackSize <= 0 || world.getBlockType(target) != Blocks.AIR) return false;
		world.setBlockTypeData(target, block, stack.getMetadata());
		stack.stackSize--;
		return true;
	}
}
