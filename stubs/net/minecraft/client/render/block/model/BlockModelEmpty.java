/* Stand-in for the host game's BlockModelEmpty, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

public class BlockModelEmpty<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelEmpty(Block<T> block) {
		super(block);
	}

	/** Draws nothing in the world. */
	@Override
	public boolean render(TessellatorGeneral tessellator, WorldSource world, TilePosc pos) {
		return false;
	}
}
