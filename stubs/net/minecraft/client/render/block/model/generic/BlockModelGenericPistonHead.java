/* Stand-in for the host game's BlockModelGenericPistonHead, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

/**
 * This stub keeps only the first of the six models; the host game's class uses all six.
 */
public class BlockModelGenericPistonHead<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericPistonHead(Block<T> block, BlockModelMojangData model1, BlockModelMojangData model2, BlockModelMojangData model3, BlockModelMojangData model4, BlockModelMojangData model5, BlockModelMojangData model6) {
		super(block, model1);
	}
}
