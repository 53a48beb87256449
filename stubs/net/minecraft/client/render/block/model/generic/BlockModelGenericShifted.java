/* Stand-in for the host game's BlockModelGenericShifted, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericShifted<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericShifted(Block<T> block, BlockModelMojangData model) {
		super(block, model);
	}
}
