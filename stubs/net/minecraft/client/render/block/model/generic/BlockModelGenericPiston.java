/* Stand-in for the host game's BlockModelGenericPiston, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

/**
 * This stub keeps only the first model and drops the second, which the host game's class uses.
 */
public class BlockModelGenericPiston<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericPiston(Block<T> block, BlockModelMojangData model1, BlockModelMojangData model2) {
		super(block, model1);
	}
}
