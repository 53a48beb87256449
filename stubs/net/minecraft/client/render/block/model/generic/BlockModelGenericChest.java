/* Stand-in for the host game's BlockModelGenericChest, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericChest<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericChest(Block<T> block, BlockModelMojangData model1, BlockModelMojangData model2, BlockModelMojangData model3) {
		super(block, model1);
	}
}
