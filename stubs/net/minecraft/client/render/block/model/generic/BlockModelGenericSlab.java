/* Stand-in for the host game's BlockModelGenericSlab, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

/**
 * This stub keeps only the first of the three models; the host game's class uses all three.
 */
public class BlockModelGenericSlab<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericSlab(Block<T> block, BlockModelMojangData model1, BlockModelMojangData model2, BlockModelMojangData model3) {
		super(block, model1);
	}
}
