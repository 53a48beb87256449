/* Stand-in for the host game's BlockModelRail, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;

public class BlockModelRail<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelRail(Block<T> block) {
		super(block);
	}
}
