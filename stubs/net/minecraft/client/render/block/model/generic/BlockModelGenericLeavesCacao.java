/* Stand-in for the host game's BlockModelGenericLeavesCacao, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericLeavesCacao<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericLeavesCacao(Block<T> block) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
