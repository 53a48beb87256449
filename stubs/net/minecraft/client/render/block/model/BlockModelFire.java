/* Stand-in for the host game's BlockModelFire, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;

public class BlockModelFire<T extends BlockLogic> extends BlockModelStandard<T> {
	public BlockModelFire(Block<T> block) {
		super(block);
	}
}
