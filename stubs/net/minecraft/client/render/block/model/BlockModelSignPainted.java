/* Stand-in for the host game's BlockModelSignPainted, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;

public class BlockModelSignPainted<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelSignPainted(Block<T> block) {
		super(block);
	}
}
