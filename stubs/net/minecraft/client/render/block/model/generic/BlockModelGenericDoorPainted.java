/* Stand-in for the host game's BlockModelGenericDoorPainted, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericDoorPainted<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericDoorPainted(Block<T> block, boolean flag) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
