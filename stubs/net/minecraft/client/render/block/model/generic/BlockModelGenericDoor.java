/* Stand-in for the host game's BlockModelGenericDoor, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

public class BlockModelGenericDoor<T extends BlockLogic> extends BlockModelGeneric<T> {
	public BlockModelGenericDoor(Block<T> block, String key, boolean flag) {
		super(block, BlockModelMojangData.Cache.getMissingModel());
	}
}
