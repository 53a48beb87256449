/* Stand-in for the host game's BlockModelGenericJar, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericJar<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericJar(Block<T> block) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
