/* Stand-in for the host game's BlockModelCrossedSquares, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;

public class BlockModelCrossedSquares<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelCrossedSquares(Block<T> block) {
		super(block);
	}
}
