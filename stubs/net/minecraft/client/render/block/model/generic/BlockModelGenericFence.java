/* Stand-in for the host game's BlockModelGenericFence, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericFence<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericFence(Block<T> block, String key) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
