/* Stand-in for the host game's BlockModelGenericBasket, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericBasket<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericBasket(Block<T> block) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
