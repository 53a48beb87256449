/* Stand-in for the host game's BlockModelGenericFenceGate, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericFenceGate<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericFenceGate(Block<T> block, String key) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
