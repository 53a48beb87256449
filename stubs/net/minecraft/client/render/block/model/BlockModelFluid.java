/* Stand-in for the host game's BlockModelFluid, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;

public class BlockModelFluid<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelFluid(Block<T> block) {
		super(block);
	}
}
