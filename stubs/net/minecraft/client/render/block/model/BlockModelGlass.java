/* Stand-in for the host game's BlockModelGlass, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;

public class BlockModelGlass<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelGlass(Block<T> block, String key) {
		super(block);
	}
}
