/* Stand-in for the host game's BlockModelGenericLamp, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericLamp<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericLamp(Block<T> block, String key1, String key2) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
